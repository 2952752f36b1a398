/*
 * Wraps two WebView helpers that need API 21. One returns the shared CookieManager, or null when
 * cookies are turned off or it cannot be created, and the other builds a WebResourceResponse that
 * carries a status code and headers.
 */
package app.compat2;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

import core.SdkRuntime;

import app.component.AdLog;

/**
 * Helpers for devices running API level 21 or higher.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class WebViewCompat extends ApiLevelUtil {
    public final CookieManager getCookieManager(Context context) {
        SystemUtil systemUtil = SdkRuntime.instance.systemUtil;
        // When the cookie manager is disabled, null is returned without touching CookieManager.
        if (SystemUtil.isCookieManagerDisabled()) {
            return null;
        }

        try {
            return CookieManager.getInstance();
        } catch (Throwable t) {
            AdLog.error("Failed to obtain CookieManager.", t);
            SdkRuntime.instance.errorReporter.report(t, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }

    public WebViewCompat() {
        // Passes null to the ApiLevelUtil constructor.
        super(null);
    }

    /**
     * Uses the six-argument WebResourceResponse constructor so the status, reason phrase and
     * headers reach the WebView.
     */
    public final WebResourceResponse createResponse(String mimeType, String encoding,
                                       int statusCode, String reasonPhrase, Map responseHeaders,
                                       InputStream data) {
        return new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase,
                responseHeaders, data);
    }
}
