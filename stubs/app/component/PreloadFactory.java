// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class PreloadFactory implements InstanceProvider {
    public PreloadFactory(Object... args) {}

    public Object get() { return null; }
}
