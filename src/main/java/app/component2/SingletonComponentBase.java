/*
 * Abstract type that lists the contracts the singleton component fulfils: the app and receiver
 * injectors, Hilt's singleton component, and the entry points Hilt uses to read the fragment
 * context flag and to get builders for the retained, view and service components. A new injector
 * interface must be added here and implemented in SingletonComponent.
 */
package app.component2;

import control.OrientationReceiverInjector;
import control.PreferencesClientInjector;
import control.SettingsClientInjector;
import dagger.hilt.internal.GeneratedComponent;
import service.PowerConnectionReceiverInjector;

public abstract class SingletonComponentBase
    implements
        PreferencesClientInjector,
        SettingsClientInjector,
        AppInjector,
        dagger.hilt.components.SingletonComponent,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        OrientationReceiverInjector, PowerConnectionReceiverInjector,
        GeneratedComponent { }
