// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ListenerSet implements InstanceProvider {
    public static int generation;

    public ListenerSet(Object... args) {}

    public Object get() { return null; }
}
