// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package h3;

import app.component.InstanceProvider;

public final class PreProcessStageHolder implements InstanceProvider {
    public static final PreProcessStageHolder INSTANCE = new PreProcessStageHolder();

    public PreProcessStageHolder(Object... args) {}

    public Object get() { return null; }
}
