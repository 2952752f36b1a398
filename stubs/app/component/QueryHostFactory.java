// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class QueryHostFactory implements InstanceProvider {
    public QueryHostFactory(Object... args) {}

    public Object get() { return null; }
}
