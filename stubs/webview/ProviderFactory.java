// Stand-in for androidx.webkit's WebViewProviderFactory (the members the incompatible-APK factory implements).
package webview;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface ProviderFactory {
    String[] getFeatures();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
