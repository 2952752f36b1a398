// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class TokenModule implements InstanceProvider {
    public TokenModule(Object... args) {}

    public Object get() { return null; }
}
