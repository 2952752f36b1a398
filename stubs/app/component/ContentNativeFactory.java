// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ContentNativeFactory implements InstanceProvider {
    public ContentNativeFactory(Object... args) {}

    public Object get() { return null; }
}
