// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class FirstPartyRenderer implements InstanceProvider {
    public FirstPartyRenderer(Object... args) {}

    public Object get() { return null; }
}
