// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package shared;

public final class SourceDefaults implements app.component.SourceItem {
    public static final SourceDefaults instance = new SourceDefaults();

    public SourceDefaults(Object... args) {}
}
