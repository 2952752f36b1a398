// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class NetworkStack implements InstanceProvider {
    public NetworkStack(Object... args) {}

    public static NetworkStack of(Object... args) {
        return new NetworkStack();
    }

    public network.RequestChannel queue() {
        return null;
    }

    public Object get() { return null; }
}
