/*
 * Builds a new ad web view on each create() call from the arguments captured at construction. The
 * core is made from a WebViewContext around the context plus most captured values. It is wrapped
 * in AdWebViewWrapper and then given an AdWebViewClient and an AdWebChromeClient. All of this runs
 * while network traffic on the calling thread carries a stats tag. useOmid and callback reach only
 * the web view client.
 */
package w5;

import android.content.Context;
import android.net.TrafficStats;
import core.SdkRuntime;

import java.util.Objects;

public final class AdWebViewFactory implements ObjectFactory {
    public final Context context;
    public final AdWebViewConfig config;
    public final String adUnitId;
    public final boolean isTest;
    public final boolean useOmid;
    public final RequestData adRequest;
    public final AdEventListener listener;
    public final SessionInfo sessionInfo;
    public final s4.AdDimensions adSize;
    public final s4.AdViewHost adView;
    public final JsBridge jsBridge;
    public final ClickHandler clickHandler;
    public final Navigator navigator;
    public final WebViewCallback callback;

    public AdWebViewFactory(Context context, AdWebViewConfig config, String adUnitId, boolean isTest, boolean useOmid, RequestData adRequest, AdEventListener listener, SessionInfo sessionInfo, s4.AdDimensions adSize, s4.AdViewHost adView, JsBridge jsBridge, ClickHandler clickHandler, Navigator navigator, WebViewCallback callback) {
        this.context = context;
        this.config = config;
        this.adUnitId = adUnitId;
        this.isTest = isTest;
        this.useOmid = useOmid;
        this.adRequest = adRequest;
        this.listener = listener;
        this.sessionInfo = sessionInfo;
        this.adSize = adSize;
        this.adView = adView;
        this.jsBridge = jsBridge;
        this.clickHandler = clickHandler;
        this.navigator = navigator;
        this.callback = callback;
    }

    @Override
    public final Object create() {
        try {
            // The tag applies to traffic on this thread during construction. The finally block
            // clears it even when construction throws, so later traffic on the thread is not
            // tagged.
            TrafficStats.setThreadStatsTag(264);
            AdWebViewCore core = new AdWebViewCore(new WebViewContext(this.context), this.config, this.adUnitId, this.isTest, this.adRequest, this.listener, this.sessionInfo, this.adSize, this.adView, this.jsBridge, this.clickHandler, this.navigator);
            AdWebViewWrapper webView = new AdWebViewWrapper(core);
            // Throws NullPointerException before any client is attached if the runtime has no
            // webViewSupport.
            Objects.requireNonNull(SdkRuntime.instance.webViewSupport);
            webView.setWebViewClient(new AdWebViewClient(webView, this.jsBridge, this.useOmid, this.callback));
            webView.setWebChromeClient(new AdWebChromeClient(webView));
            return webView;
        } finally {
            TrafficStats.clearThreadStatsTag();
        }
    }
}
