// Stand-in for a Google Mobile Ads SDK internal (the shared defaults holder).
package app.component;

public final class DefaultsRegistry implements Defaults {
    public static final DefaultsRegistry INSTANCE = new DefaultsRegistry();
}
