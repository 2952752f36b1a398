/*
 * Ad listener for the lightweight SDK build. Both failure callbacks log a warning that Google Play
 * services is missing or out of date, then post a CallbackRunnable with the caller's error
 * callback and 0 to the main handler. Every other method does nothing or returns a fixed value: an
 * empty Bundle, an empty version string, a null adapter and video controller, and false for
 * isLoading.
 */
package ads.client;

import android.os.Bundle;

import app.component.AdClickEvent;
import app.component.AdLog;
import app.component.AdsThreads;
import app.component.AdRequestError;
import app.component.AdListener;
import app.component.PaidEventListener;
import app.component.VideoController;
import app.component.AdListenerStub;
import wrapper.ObjectWrapper;

public final class LiteAdsFallbackListener extends AdListenerStub
{
    @Override
    public final void onAdLoadFailed(AdRequest adRequest, AdRequestError callback)
    {
        AdLog.warn("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Posting defers the callback until the main looper runs it, so it fires on the main
        // thread after this method has returned rather than inside it.
        AdsThreads.mainHandler.post(new CallbackRunnable(callback, 0));
    }

    @Override
    public final void onAdRequestFailed(AdRequest adRequest, AdRequestError callback)
    {
        // Advise the user the lite ads SDK was called.
        AdLog.warn("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        AdsThreads.mainHandler.post(new CallbackRunnable(callback, 0));
    }

    @Override
    public final void onAdClicked(AdClickEvent adClickEvent) { }
    /**
     * A new Bundle is built on each call, so a caller that changes it affects no other caller.
     */
    @Override public final Bundle getExtras() { return new Bundle(); }
    @Override public final void onPause(ObjectWrapper objectWrapper) { }
    @Override public final void setImmersiveMode(boolean enabled) { }
    @Override public final String getVersion() { return ""; }
    /**
     * Callers must handle null, because no adapter exists in this build.
     */
    @Override public final AdapterWrapper getAdapter() { return null; }
    @Override public final void setAdListener(AdListener adListener) { }
    @Override public final void setAppEventListener(AppEventListener appEventListener) { }
    /**
     * Also null, so callers need a null check before they use the controller.
     */
    @Override public final VideoController getVideoController() { return null; }
    @Override public final void setOnPaidEventListener(PaidEventListener paidEventListener) { }
    @Override public final void setCorrelator(Correlator correlator) { }
    @Override public final void onAppVolumeChanged(ObjectWrapper objectWrapper, boolean muted) { }

    @Override
    public final boolean isLoading()
    {
        // Nothing is ever loaded here, so this always reports false.
        return false;
    }
}
