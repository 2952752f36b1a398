// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SessionComponent implements AdSession {
    public SessionComponent(Object... args) {}
}
