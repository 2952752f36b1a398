// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class LoggerSourceFactory implements InstanceProvider {
    public LoggerSourceFactory(Object... args) {}

    public Object get() { return null; }
}
