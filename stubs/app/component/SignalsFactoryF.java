// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SignalsFactoryF implements InstanceProvider {
    public SignalsFactoryF(Object... args) {}

    public Object get() { return null; }
}
