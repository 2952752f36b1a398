package app.component2;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Root component; every receiver and client injector here reads from singleton-scoped providers.
 */
public abstract class SingletonComponentBase
    implements
        AppInjector,
        dagger.hilt.components.SingletonComponent,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent { }
