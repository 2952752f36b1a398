// Plain stand-in for the ads SDK's web chrome client.
package w5;

import android.webkit.WebChromeClient;

public final class AdWebChromeClient extends WebChromeClient {
    public AdWebChromeClient(AdWebViewWrapper webView) {}
}
