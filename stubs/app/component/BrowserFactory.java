// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class BrowserFactory implements InstanceProvider {
    public BrowserFactory(Object... args) {}

    public Object get() { return null; }
}
