// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class ResponseParserFactory implements InstanceProvider {
    public ResponseParserFactory(Object... args) {}

    public Object get() { return null; }
}
