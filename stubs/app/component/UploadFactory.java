// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class UploadFactory implements InstanceProvider {
    public UploadFactory(Object... args) {}

    public Object get() { return null; }
}
