// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class WebModule implements InstanceProvider {
    public WebModule(Object... args) {}

    public Object get() { return null; }
}
