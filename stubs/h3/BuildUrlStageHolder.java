// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package h3;

import app.component.InstanceProvider;

public final class BuildUrlStageHolder implements InstanceProvider {
    public static final BuildUrlStageHolder INSTANCE = new BuildUrlStageHolder();

    public BuildUrlStageHolder(Object... args) {}

    public Object get() { return null; }
}
