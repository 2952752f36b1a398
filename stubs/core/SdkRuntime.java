// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package core;

import app.component.InstanceProvider;

public final class SdkRuntime implements InstanceProvider {
    public ErrorReporter errorReporter = (error, where) -> {};
    public final app.compat2.SystemUtil systemUtil = new app.compat2.SystemUtil();
    public final app.compat2.AdUtil utilities = new app.compat2.AdUtil();
    public final Object clock = new Object();
    public final Object omidSupport = new Object();
    public final Object webViewSupport = new Object();
    public final s4.FeatureState featureState = new s4.FeatureState();
    public support.SdkUtils utils;
    public static final SdkRuntime instance = new SdkRuntime();

    public SdkRuntime(Object... args) {}

    public Object get() { return null; }
}
