// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class MediationSessionFactory implements InstanceProvider {
    public MediationSessionFactory(Object... args) {}

    public Object get() { return null; }
}
