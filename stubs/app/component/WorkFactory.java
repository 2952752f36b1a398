// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class WorkFactory implements InstanceProvider {
    public WorkFactory(Object... args) {}

    public Object get() { return null; }
}
