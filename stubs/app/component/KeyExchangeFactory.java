// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class KeyExchangeFactory implements InstanceProvider {
    public KeyExchangeFactory(Object... args) {}

    public Object get() { return null; }
}
