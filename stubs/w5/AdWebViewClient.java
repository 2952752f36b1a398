// Plain stand-in for the ads SDK's web view client.
package w5;

import android.webkit.WebViewClient;

public final class AdWebViewClient extends WebViewClient {
    public AdWebViewClient(AdWebViewWrapper webView, JsBridge jsBridge, boolean useOmid, WebViewCallback callback) {}
}
