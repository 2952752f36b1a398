// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ExecutorBoundFactory implements InstanceProvider {
    public ExecutorBoundFactory(Object... args) {}

    public Object get() { return null; }
}
