// Plain stand-in for the ads SDK's web view context: a context that can be swapped.
package w5;

import android.content.Context;
import android.content.MutableContextWrapper;

public final class WebViewContext extends MutableContextWrapper {
    public WebViewContext(Context base) {
        super(base);
    }
}
