// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ContextRequestFactory implements InstanceProvider {
    public ContextRequestFactory(Object... args) {}

    public Object get() { return null; }
}
