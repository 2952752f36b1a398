// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class NetworkFactory implements InstanceProvider {
    public NetworkFactory(Object... args) {}

    public Object get() { return null; }
}
