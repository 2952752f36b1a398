// Stand-in for a Google Mobile Ads SDK internal (a default value).
package app.component;

public final class PrimaryDefaults {
    public static final PrimaryDefaults DEFAULT = new PrimaryDefaults();
}
