// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class InitFactory implements InstanceProvider {
    public InitFactory(Object... args) {}

    public Object get() { return null; }
}
