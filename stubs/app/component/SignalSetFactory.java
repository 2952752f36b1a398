// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SignalSetFactory implements InstanceProvider {
    public SignalSetFactory(Object... args) {}

    public Object get() { return null; }
}
