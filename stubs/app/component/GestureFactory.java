// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class GestureFactory implements InstanceProvider {
    public GestureFactory(Object... args) {}

    public Object get() { return null; }
}
