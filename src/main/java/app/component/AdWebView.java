/*
 * One contract for an ad view built on a WebView. It unites the many listener and host roles an ad
 * component plays and adds ad lifecycle controls such as show, hide, pause, resume, expand,
 * dismiss and destroy. It also re-declares common android.view.View and android.webkit.WebView
 * methods, so callers can reach them through this type. Those methods share the platform
 * signatures, so a class that extends WebView gets them by inheritance and only the ad-specific
 * members need code. Members marked @Override restate a method that one of the extended interfaces
 * already declares.
 */
package app.component;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import signal.MultiCallback;
import s4.OverlayListener;
import s4.ServiceBundle;
import ads.client.ClickListener;
import u4.AdOverlay;
import s4.AdViewHost;
import w5.Navigator;
import w5.SessionInfo;

public interface AdWebView extends ClickListener, AdImpressionListener, WebViewComponent, MessageReceiver, ClientHost, ContentHost, ScriptEvaluator, VisibilityListener, OverlayHost, OverlayListener, SizeHost, BridgeHost, AdViewHost, ViewProvider {
   boolean isClosed();

   @Override
   View getView();

   void setAdListener(AdOptions options);

   boolean isExpanded();

   void expand();

   void attachContext(Context context);

   void stopAdLoading();

   void setOverlayVisible(boolean visible);

   @Override
   Navigator getAdSizeInfo();

   void setAdViewListener(AdViewListener listener);

   void setRequestedOrientation(int orientation);

   void setTestMode(boolean enabled);

   boolean isHidden();

   void hide();

   @Override
   ResourcePool getAdConfig();

   void setAdOrientation(int orientation);

   WebView getWebViewInstance();

   void setInteractive(boolean interactive);

   AdOverlay getAdContainer();

   @Override
   ClickHandler getClickHandler();

   AdOverlay getBannerContext();

   Context getAppContext();

   AdViewListener getAdEventListener();

   AdLifecycleView getVideoController();

   void reloadAd();

   void setAdConfig(ResourcePool config);

   /**
    * This takes a name and a MultiCallback, unlike WebView's addJavascriptInterface(Object,
    * String), so inheritance does not satisfy it and implementations must provide it.
    */
   void addJavascriptInterface(String name, MultiCallback callback);

   void executeScript(String name, String script);

   boolean canGoBack();

   void destroy();

   String getAdId();

   void setAdMuted(boolean muted);

   @Override
   Activity getActivity();

   WebViewClient getAdWebViewClient();

   @Override
   Context getContext();

   int getHeight();

   ViewGroup.LayoutParams getLayoutParams();

   /**
    * As with View, the caller supplies the array, which needs room for at least the x and y
    * coordinates.
    */
   void getLocationOnScreen(int[] location);

   int getMeasuredHeight();

   int getMeasuredWidth();

   ViewParent getParent();

   int getWidth();

   void goBack();

   AdOptions getAdFormat();

   void setAdContainerView(AdOverlay overlay);

   @Override
   ServiceBundle getServiceBundle();

   void dismiss();

   void setBannerEnabled(boolean enabled);

   @Override
   SessionInfo getSessionInfo();

   void setAdEventListener(AdEventCallback callback);

   void loadData(String data, String mimeType, String encoding);

   /**
    * Parameter order matches WebView.loadDataWithBaseURL: base URL, data, MIME type, encoding,
    * then history URL.
    */
   void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

   void loadUrl(String url);

   boolean isAdVisible();

   /**
    * Takes the packed MeasureSpec ints used by View.measure, not raw pixel sizes.
    */
   void measure(int widthMeasureSpec, int heightMeasureSpec);

   void addListener(String event, MessageHandler handler);

   @Override
   AdTracker getAdTracker();

   void removeListener(String event, MessageHandler handler);

   void onPause();

   void onResume();

   void setAdSize(ClickHandler handler, Navigator navigator);

   boolean isDisposed();

   void pause();

   @Override
   AdState getAdState();

   void resume();

   LayoutPolicy getLayoutPolicy();

   @Override
   void setBackgroundColor(int color);

   void setOnClickListener(View.OnClickListener listener);

   void setOnTouchListener(View.OnTouchListener listener);

   void setWebChromeClient(WebChromeClient client);

   void setWebViewClient(WebViewClient client);

   boolean applyExpansion(boolean expand, int flags);

   void setLayoutPolicy(LayoutPolicy policy);

   @Override
   void setAdState(AdState state);

   FutureResult getDataSource();

   boolean isFullscreen();

   void setAdParent(AdOverlay overlay);

   @Override
   void setJavascriptBridge(String name, ScriptBridge bridge);

   void showAd();

   @Override
   AdRequestConfig getAdCloseListener();

   void setOverlayMuted(boolean muted);
}
