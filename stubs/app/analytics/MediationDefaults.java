// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

public final class MediationDefaults implements app.component.MediationSetting {
    public static final MediationDefaults INSTANCE = new MediationDefaults();

    public MediationDefaults(Object... args) {}
}
