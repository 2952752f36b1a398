// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SignalsModule implements InstanceProvider {
    public SignalsModule(Object... args) {}

    public Object get() { return null; }
}
