// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class JsonSerializerFactory implements InstanceProvider {
    public JsonSerializerFactory(Object... args) {}

    public Object get() { return null; }
}
