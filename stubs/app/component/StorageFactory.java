// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class StorageFactory implements InstanceProvider {
    public StorageFactory(Object... args) {}

    public Object get() { return null; }
}
