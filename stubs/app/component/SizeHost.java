// Plain stand-in for an ads SDK (Google Mobile Ads) web view type.
package app.component;

import w5.Navigator;

public interface SizeHost {
    Navigator getAdSizeInfo();
}
