// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class GmsSignalsStageHolder implements InstanceProvider {
    public static final GmsSignalsStageHolder INSTANCE = new GmsSignalsStageHolder();

    public GmsSignalsStageHolder(Object... args) {}

    public Object get() { return null; }
}
