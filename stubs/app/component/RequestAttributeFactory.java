// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class RequestAttributeFactory implements InstanceProvider {
    public RequestAttributeFactory(Object... args) {}

    public Object get() { return null; }
}
