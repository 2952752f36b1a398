/*
 * Declares the abstract fragment-scoped component type. It joins the injectors of the detailed
 * settings, per-app, main and review dialog screens with Hilt's fragment component contracts.
 */
package app.component2;

import dagger.hilt.internal.GeneratedComponent;

import app.rotation.ui.DetailedSettingsInjector;
import app.rotation.ui.EachAppInjector;
import app.rotation.ui.MainFragmentInjector;

import dialog.ReviewDialogInjector;

public abstract class FragmentComponentBase implements DetailedSettingsInjector, EachAppInjector, MainFragmentInjector, ReviewDialogInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent { }
