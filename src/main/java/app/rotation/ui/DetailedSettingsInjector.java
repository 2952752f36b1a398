/*
 * Cast target for the fragment component, used for one-time member injection.
 */
package app.rotation.ui;

public interface DetailedSettingsInjector {
    void injectFragment();
}
