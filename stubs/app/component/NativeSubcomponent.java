// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class NativeSubcomponent implements Subcomponent {
    public NativeSubcomponent(Object... args) {}
}
