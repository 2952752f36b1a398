// Stand-in for a Google Mobile Ads SDK internal (ads.internal.client runnable that reports a failed load to its callback).
package ads.client;

import app.component.AdRequestError;

public final class CallbackRunnable implements Runnable {
    private final AdRequestError callback;
    private final int code;

    public CallbackRunnable(AdRequestError callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        if (callback != null) callback.onAdFailedToLoad(code);
    }
}
