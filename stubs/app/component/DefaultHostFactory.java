// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class DefaultHostFactory implements InstanceProvider {
    public DefaultHostFactory(Object... args) {}

    public Object get() { return null; }
}
