package app.component2;

import dagger.hilt.internal.GeneratedComponent;

import app.rotation.ui.DetailedSettingsInjector;
import ui.EachAppFragmentInjector;
import ui.MainFragmentInjector;

import dialog.ReviewDialogInjector;

/**
 * Fragment-level component; implements the fragment, view model and dialog injectors together.
 */
public abstract class ViewModelComponentBase implements DetailedSettingsInjector, EachAppFragmentInjector, MainFragmentInjector, ReviewDialogInjector, sa.a_2.b_2, GeneratedComponent { }
