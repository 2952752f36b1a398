/*
 * Abstract type that joins the view model component to Hilt's view model component and its view
 * model map entry point.
 */
package app.component2;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent { }
