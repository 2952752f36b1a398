// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class WebStore implements InstanceProvider {
    public WebStore(Object... args) {}

    public Object get() { return null; }
}
