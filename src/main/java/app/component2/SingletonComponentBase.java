package app.component2;

import control.OrientationReceiverInjector;
import control.PreferencesClientInjector;
import control.SettingsClientInjector;

import dagger.hilt.internal.GeneratedComponent;

import service.PowerConnectionReceiverInjector;

/**
 * Root component; every receiver and client injector here reads from singleton-scoped providers.
 */
public abstract class SingletonComponentBase
    implements
        PreferencesClientInjector,
        SettingsClientInjector,
        AppInjector,
        qa.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2,
        OrientationReceiverInjector, PowerConnectionReceiverInjector,
        GeneratedComponent { }
