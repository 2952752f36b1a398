// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SessionStoreFactory implements InstanceProvider {
    public SessionStoreFactory(Object... args) {}

    public Object get() { return null; }
}
