// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class MediationModule implements InstanceProvider {
    public MediationModule(Object... args) {}

    public Object get() { return null; }
}
