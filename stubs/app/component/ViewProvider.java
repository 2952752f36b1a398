// Plain stand-in for an ads SDK (Google Mobile Ads) web view type.
package app.component;

import android.view.View;

public interface ViewProvider {
    View getView();
}
