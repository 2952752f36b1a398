// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class TaskRegistry implements InstanceProvider {
    public TaskRegistry(Object... args) {}

    public Object get() { return null; }
}
