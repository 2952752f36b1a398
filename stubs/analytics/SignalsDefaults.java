// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package analytics;

import app.component.InstanceProvider;

public final class SignalsDefaults implements InstanceProvider {
    public static final SignalsDefaults INSTANCE = new SignalsDefaults();

    public SignalsDefaults(Object... args) {}

    public Object get() { return null; }
}
