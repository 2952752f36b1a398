// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package analytics;

public final class CookieDefaults implements app.component.CookieSource {
    public static final CookieDefaults INSTANCE = new CookieDefaults();

    public CookieDefaults(Object... args) {}
}
