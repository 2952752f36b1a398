// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SignalsCollectorFactory implements InstanceProvider {
    public SignalsCollectorFactory(Object... args) {}

    public Object get() { return null; }
}
