// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package w5;

public interface SignalExecutor {
}
