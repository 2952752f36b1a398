// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ParameterFactory implements InstanceProvider {
    public ParameterFactory(Object... args) {}

    public Object get() { return null; }
}
