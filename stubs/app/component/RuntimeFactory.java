// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class RuntimeFactory implements InstanceProvider {
    public RuntimeFactory(Object... args) {}

    public Object get() { return null; }
}
