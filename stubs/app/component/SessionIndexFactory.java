// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SessionIndexFactory implements InstanceProvider {
    public SessionIndexFactory(Object... args) {}

    public Object get() { return null; }
}
