// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package signal;

public interface SignalModule {
}
