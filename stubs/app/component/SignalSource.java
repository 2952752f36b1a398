// Plain stand-in for an ads SDK (Google Mobile Ads) internal type.
package app.component;

public interface SignalSource {
    FutureResult fetch(SignalRequest request);
}
