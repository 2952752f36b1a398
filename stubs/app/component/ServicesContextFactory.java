// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ServicesContextFactory implements InstanceProvider {
    public ServicesContextFactory(Object... args) {}

    public static ServicesContext createContext(Object... args) { return null; }

    public Object get() { return null; }
}
