package app.component2;

import androidx.fragment.app.Fragment;

/**
 * Carries all three parent components for a fragment; the fragment field starts null.
 */
public final class FragmentComponentBuilder implements ra.c_2 {
  public final SingletonComponent singletonComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  public final ActivityComponent activityComponent;
  public Fragment fragment;

  public FragmentComponentBuilder(
      SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent,
      ActivityComponent activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }
}
