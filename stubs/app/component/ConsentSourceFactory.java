// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ConsentSourceFactory implements InstanceProvider {
    public ConsentSourceFactory(Object... args) {}

    public Object get() { return null; }
}
