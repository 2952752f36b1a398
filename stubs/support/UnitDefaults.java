// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package support;

public final class UnitDefaults implements app.component.UnitCatalog {
    public static final UnitDefaults instance = new UnitDefaults();

    public UnitDefaults(Object... args) {}
}
