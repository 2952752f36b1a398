// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SignalsFactoryD implements InstanceProvider {
    public static final SignalsFactoryD INSTANCE = new SignalsFactoryD();

    public SignalsFactoryD(Object... args) {}

    public Object get() { return null; }
}
