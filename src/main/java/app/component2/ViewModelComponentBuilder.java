package app.component2;

import androidx.lifecycle.k0_2;

/**
 * Holds the parent components for the view model scope; the lifecycle field starts null.
 */
public final class ViewModelComponentBuilder implements ra.e_2 {
  public final SingletonComponent singletonComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  public k0_2 viewModelLifecycle;

  public ViewModelComponentBuilder(SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
