// Stand-in for a Google Mobile Ads SDK internal (the IAdManager stub base).
package app.component;

import android.os.Bundle;

import ads.client.AdRequest;
import ads.client.AdapterWrapper;
import ads.client.AppEventListener;
import ads.client.Correlator;
import wrapper.ObjectWrapper;

public abstract class AdListenerStub {
    public abstract void onAdLoadFailed(AdRequest adRequest, AdRequestError callback);

    public abstract void onAdRequestFailed(AdRequest adRequest, AdRequestError callback);

    public abstract void onAdClicked(AdClickEvent adClickEvent);

    public abstract Bundle getExtras();

    public abstract void onPause(ObjectWrapper objectWrapper);

    public abstract void setImmersiveMode(boolean enabled);

    public abstract String getVersion();

    public abstract AdapterWrapper getAdapter();

    public abstract void setAdListener(AdListener adListener);

    public abstract void setAppEventListener(AppEventListener appEventListener);

    public abstract VideoController getVideoController();

    public abstract void setOnPaidEventListener(PaidEventListener paidEventListener);

    public abstract void setCorrelator(Correlator correlator);

    public abstract void onAppVolumeChanged(ObjectWrapper objectWrapper, boolean muted);

    public abstract boolean isLoading();
}
