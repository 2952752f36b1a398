// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class NetworkBuilder implements InstanceProvider {
    public NetworkBuilder(Object... args) {}

    public Object get() { return null; }
}
