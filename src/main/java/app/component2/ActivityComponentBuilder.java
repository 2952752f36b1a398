/*
 * Builder that Hilt uses to create an activity component under a given retained component. An
 * activity must be set before build() is called.
 */
package app.component2;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public final SingletonComponent singletonComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  public Activity activity;

  public ActivityComponentBuilder(
      SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // checkNotNull rejects a null activity here, at the call, instead of later in build().
    this.activity = dagger.internal.Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public dagger.hilt.android.components.ActivityComponent build() {
    // Fails with an exception if activity() was never called. The new component is built from the
    // singleton and retained components given to the constructor.
    dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponent(singletonComponent, activityRetainedComponent);
  }
}
