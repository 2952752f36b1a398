// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ModelFactory implements InstanceProvider {
    public ModelFactory(Object... args) {}

    public Object get() { return null; }
}
