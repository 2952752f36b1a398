// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class WorkQueueFactory implements InstanceProvider {
    public static final WorkQueueFactory INSTANCE = new WorkQueueFactory();

    public WorkQueueFactory(Object... args) {}

    public Object get() { return null; }
}
