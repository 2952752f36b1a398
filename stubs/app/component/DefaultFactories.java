// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class DefaultFactories implements InstanceProvider {
    public static final InstanceProvider fallback = InstanceProvider.ofNullable(null);

    public DefaultFactories(Object... args) {}

    public Object get() { return null; }
}
