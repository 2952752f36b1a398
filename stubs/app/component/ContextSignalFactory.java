// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ContextSignalFactory implements InstanceProvider {
    public ContextSignalFactory(Object... args) {}

    public Object get() { return null; }
}
