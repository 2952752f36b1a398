// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class PayloadFactory implements InstanceProvider {
    public PayloadFactory(Object... args) {}

    public Object get() { return null; }
}
