// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class EntrySetFactory implements InstanceProvider {
    public EntrySetFactory(Object... args) {}

    public Object get() { return null; }
}
