// Plain stand-in for the ads SDK's R8-merged signal combiner; no signal is collected.
package app.component;

public final class SignalCombiner {
    public SignalCombiner(FutureResult first, FutureResult second, int kind) {}
}
