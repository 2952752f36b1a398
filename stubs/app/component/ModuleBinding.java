// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ModuleBinding implements InstanceProvider {
    public ModuleBinding(Object... args) {}

    public Object get() { return null; }
}
