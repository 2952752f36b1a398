/*
 * Builder that Hilt uses to create a fragment component under an activity component. A fragment
 * must be supplied before build() is called.
 */
package app.component2;

import androidx.fragment.app.Fragment;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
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

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // checkNotNull makes a null fragment fail here, at the setter, instead of at build().
    this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public dagger.hilt.android.components.FragmentComponent build() {
    dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    // Throws if fragment() was never called; otherwise it builds the component from the singleton
    // and activity components given to the constructor.
    return new FragmentComponent(singletonComponent, activityComponent);
  }
}
