// Plain stand-in for an ads SDK (Google Mobile Ads) web view type.
package app.component;

import android.app.Activity;
import android.content.Context;

public interface ClientHost {
    ClickHandler getClickHandler();

    Activity getActivity();

    Context getContext();
}
