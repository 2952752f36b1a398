// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package core;

import app.component.InstanceProvider;

public final class SdkRuntime implements InstanceProvider {
    public ErrorReporter errorReporter;
    public support.SdkUtils utils;
    public static final SdkRuntime instance = new SdkRuntime();

    public SdkRuntime(Object... args) {}

    public Object get() { return null; }
}
