package app.component2;

import dagger.hilt.internal.GeneratedComponent;

import app.rotation.ui.MainActivityReceiver;

/**
 * Activity-level component; its subclass supplies view model keys and fragment builders.
 */
public abstract class ActivityComponentBase
    implements MainActivityReceiver,
        sa.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        GeneratedComponent { }
