// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ValidationTask implements InstanceProvider {
    public ValidationTask(Object... args) {}

    public Object get() { return null; }
}
