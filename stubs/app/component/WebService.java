// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class WebService implements InstanceProvider {
    public WebService(Object... args) {}

    public Object get() { return null; }
}
