// Stand-in for a Google Mobile Ads SDK internal (a sink for ad unit failures).
package app.component;

public interface AdEventSink {
    void reportFailure(AdUnitInfo unit, String label, Throwable throwable);
}
