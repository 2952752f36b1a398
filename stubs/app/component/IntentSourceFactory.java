// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class IntentSourceFactory implements InstanceProvider {
    public IntentSourceFactory(Object... args) {}

    public Object get() { return null; }
}
