/*
 * Abstract type that joins the retained component to Hilt's retained component type and to the
 * entry points for activity builders and the retained lifecycle.
 */
package app.component2;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent,dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent { }
