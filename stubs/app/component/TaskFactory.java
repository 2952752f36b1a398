// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class TaskFactory implements InstanceProvider {
    public TaskFactory(Object... args) {}

    public Object get() { return null; }
}
