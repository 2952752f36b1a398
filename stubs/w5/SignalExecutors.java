// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package w5;

public final class SignalExecutors implements SignalExecutor {
    public static final SignalExecutors DEFAULT = new SignalExecutors();

    public SignalExecutors(Object... args) {}
}
