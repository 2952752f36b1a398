// Stand-in for a Google Mobile Ads SDK internal (the ad-load callback that receives a failure code).
package app.component;

public interface AdRequestError {
    void onAdFailedToLoad(int code);
}
