// Stand-in for a Google Mobile Ads SDK internal (a default value).
package app.component;

public final class SecondaryDefaults {
    public static final SecondaryDefaults DEFAULT = new SecondaryDefaults();
}
