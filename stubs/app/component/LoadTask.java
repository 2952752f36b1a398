// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class LoadTask implements InstanceProvider {
    public LoadTask(Object... args) {}

    public Object get() { return null; }
}
