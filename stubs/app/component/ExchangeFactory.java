// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ExchangeFactory implements InstanceProvider {
    public ExchangeFactory(Object... args) {}

    public Object get() { return null; }
}
