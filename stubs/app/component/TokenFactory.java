// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class TokenFactory implements InstanceProvider {
    public TokenFactory(Object... args) {}

    public Object get() { return null; }
}
