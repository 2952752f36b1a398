// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ConsentConfigFactory implements InstanceProvider {
    public ConsentConfigFactory(Object... args) {}

    public Object get() { return null; }
}
