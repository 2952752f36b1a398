// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class BidRequestFactory implements InstanceProvider {
    public BidRequestFactory(Object... args) {}

    public Object get() { return null; }
}
