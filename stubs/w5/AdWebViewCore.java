// Plain stand-in for the ads SDK's ad web view: a WebView that loads no ad.
package w5;

import android.webkit.WebView;

public final class AdWebViewCore extends WebView {
    public AdWebViewCore(WebViewContext context, AdWebViewConfig config, String adUnitId, boolean isTest, RequestData adRequest, AdEventListener listener, SessionInfo sessionInfo, s4.AdDimensions adSize, s4.AdViewHost adView, JsBridge jsBridge, ClickHandler clickHandler, Navigator navigator) {
        super(context);
    }
}
