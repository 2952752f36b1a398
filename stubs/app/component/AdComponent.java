// Plain stand-in for the ads SDK's base of its per-format Dagger components; it provides nothing.
package app.component;

import android.content.Context;

/**
 * Every accessor here ignores its arguments and returns null, while the SDK's Dagger-generated
 * components return built objects, so dereferencing any result throws NullPointerException.
 */
public abstract class AdComponent {
    public AdLoader adLoader() { return null; }
    public AdEventEmitter eventEmitter() { return null; }
    public Subcomponent nativeSubcomponent(ContextModule contextModule, EventModule eventModule, NativeModule nativeModule) { return null; }
    public Subcomponent layoutSubcomponent(ContextModule contextModule, EventModule eventModule, LayoutModule layoutModule) { return null; }
    public SettingsData settingsData() { return null; }
    public RequestComponent newRequestComponent(AdData adData, CallbackListener callbackListener, FullViewListener fullViewListener) { return null; }
    public LoaderService loaderService() { return null; }
    public AdDelegate adDelegate() { return null; }
    public AppSignals appSignals() { return null; }
    public ClockState clockState() { return null; }
    public AdRenderer getRenderer() { return null; }
    public EventHandler getSignalProvider() { return null; }
    public AdSession createSession(AdResponse response, SessionSettings settings) { return null; }
    public EnvironmentState getEnvironmentState() { return null; }
    public EventHandler getEventHandler() { return null; }
    public AdManager getAdManager() { return null; }
    public RequestComponent createRequestComponent(AdRequest request, RequestOptions options) { return null; }
    public AdConfig getConfig() { return null; }
    public ServicesContext getServicesContext() { return null; }
}
