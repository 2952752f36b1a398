// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SdkStore implements InstanceProvider {
    public SdkStore(Object... args) {}

    public Object get() { return null; }
}
