package app.rotation.ui;

/**
 * Injects the per-app screen.
 */
public interface EachAppInjector {
    void injectEachAppFragment();
}
