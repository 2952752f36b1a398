// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

public final class TrackerDefaults implements app.component.UnitCatalog {
    public static final TrackerDefaults instance = new TrackerDefaults();

    public TrackerDefaults(Object... args) {}
}
