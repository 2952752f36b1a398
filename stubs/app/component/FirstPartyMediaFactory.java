// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class FirstPartyMediaFactory implements InstanceProvider {
    public FirstPartyMediaFactory(Object... args) {}

    public Object get() { return null; }
}
