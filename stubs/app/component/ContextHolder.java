// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ContextHolder implements InstanceProvider {
    public Object appContext;
    public ContextHolder(Object... args) {}

    public Object get() { return null; }
}
