// Stand-in for the phenotype flag context that flag suppliers read before their value.
package app.analytics;

public final class FlagContext {
    public static final FlagContext current = new FlagContext();
}
