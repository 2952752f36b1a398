// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class BrowserSettingFactory implements InstanceProvider {
    public BrowserSettingFactory(Object... args) {}

    public Object get() { return null; }
}
