/*
 * Builds the singleton component lazily through ApplicationComponentManager and injects the App at
 * the start of onCreate. A subclass that calls super.onCreate first therefore has its injected
 * fields ready after that call.
 */
package app.rotation.ui;

import android.app.Application;

import com.belbefen.rotationcontrol.App;

import app.component2.AppInjector;
import app.component2.SingletonComponent;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for the application: owns the singleton component and injects the application before its
 * onCreate body runs.
 */
public abstract class AppBase extends Application implements GeneratedComponentManagerHolder {
    /**
     * Keeps a second onCreate call from injecting again.
     */
    private boolean injected = false;
    /**
     * The component is created on first request, with this application as its context module.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonComponent(new ApplicationContextModule(AppBase.this)));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).inject((App) this);
        }
        super.onCreate();
    }
}
