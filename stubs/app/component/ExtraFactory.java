// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ExtraFactory implements InstanceProvider {
    public ExtraFactory(Object... args) {}

    public Object get() { return null; }
}
