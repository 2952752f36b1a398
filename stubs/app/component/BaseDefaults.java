// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class BaseDefaults implements InstanceProvider {
    public static final BaseDefaults INSTANCE = new BaseDefaults();

    public BaseDefaults(Object... args) {}

    public Object get() { return null; }
}
