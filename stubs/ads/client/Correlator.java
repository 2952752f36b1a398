// Stand-in for a Google Mobile Ads SDK internal (ads.internal.client ICorrelator).
package ads.client;

public interface Correlator {}
