// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class QueryFactory implements InstanceProvider {
    public QueryFactory(Object... args) {}

    public Object get() { return null; }
}
