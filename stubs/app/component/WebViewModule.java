// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class WebViewModule implements InstanceProvider {
    public WebViewModule(Object... args) {}

    public Object get() { return null; }
}
