// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class LayoutSubcomponent implements Subcomponent {
    public LayoutSubcomponent(Object... args) {}
}
