// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SessionModule implements InstanceProvider {
    public SessionModule(Object... args) {}

    public Object get() { return null; }
}
