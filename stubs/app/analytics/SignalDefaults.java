// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class SignalDefaults implements InstanceProvider {
    public static final SignalDefaults instance = new SignalDefaults();

    public SignalDefaults(Object... args) {}

    public Object get() { return null; }
}
