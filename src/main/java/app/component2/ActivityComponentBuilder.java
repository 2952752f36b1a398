package app.component2;

import android.app.Activity;

/**
 * Holds the parent components a new activity component needs; the activity field starts null.
 */
public final class ActivityComponentBuilder implements ra.a_2 {
  public final SingletonComponent singletonComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  public Activity activity;

  public ActivityComponentBuilder(
      SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
