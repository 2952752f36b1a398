// Stand-in for a Google Mobile Ads SDK internal (ads.internal.client IAppEventListener).
package ads.client;

public interface AppEventListener {}
