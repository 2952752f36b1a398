// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package analytics;

import app.component.InstanceProvider;

public final class PrivacyDefaults implements InstanceProvider {
    public static final PrivacyDefaults INSTANCE = new PrivacyDefaults();

    public PrivacyDefaults(Object... args) {}

    public Object get() { return null; }
}
