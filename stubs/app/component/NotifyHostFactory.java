// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class NotifyHostFactory implements InstanceProvider {
    public NotifyHostFactory(Object... args) {}

    public Object get() { return null; }
}
