// Plain stand-in for the ads SDK's web view wrapper: a frame holding the ad web view.
package w5;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public final class AdWebViewWrapper extends FrameLayout {
    public final AdWebViewCore core;

    public AdWebViewWrapper(AdWebViewCore core) {
        super(core.getContext());
        this.core = core;
        addView(core);
    }

    public void setWebViewClient(WebViewClient client) {
        core.setWebViewClient(client);
    }

    public void setWebChromeClient(WebChromeClient client) {
        core.setWebChromeClient(client);
    }
}
