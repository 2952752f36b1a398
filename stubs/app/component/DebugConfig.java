// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class DebugConfig implements InstanceProvider {
    public DebugConfig(Object... args) {}

    public Object get() { return null; }
}
