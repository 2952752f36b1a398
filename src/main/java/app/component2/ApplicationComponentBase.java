package app.component2;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Base for the activity-retained component, one level above activities.
 */
public abstract class ApplicationComponentBase implements pa.a_2,dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        GeneratedComponent { }
