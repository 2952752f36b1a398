// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SignalDefaults implements InstanceProvider {
    public static final SignalDefaults INSTANCE = new SignalDefaults();

    public SignalDefaults(Object... args) {}

    public Object get() { return null; }
}
