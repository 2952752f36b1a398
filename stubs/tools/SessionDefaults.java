// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package tools;

public final class SessionDefaults implements app.component.InputSource {
    public static final SessionDefaults instance = new SessionDefaults();

    public SessionDefaults(Object... args) {}
}
