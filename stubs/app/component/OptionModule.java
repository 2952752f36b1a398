// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class OptionModule implements InstanceProvider {
    public OptionModule(Object... args) {}

    public Object get() { return null; }
}
