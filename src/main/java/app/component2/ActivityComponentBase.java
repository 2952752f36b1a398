/*
 * Abstract type that ties the activity component to the main activity injector, Hilt's activity
 * component, and the entry points for view model factories and fragment builders.
 */
package app.component2;

import dagger.hilt.internal.GeneratedComponent;

import app.rotation.ui.MainActivityReceiver;

public abstract class ActivityComponentBase
    implements MainActivityReceiver,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent { }
