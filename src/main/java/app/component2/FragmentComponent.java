/*
 * Fragment-level component that sets the main fragment's repository from the singleton graph and
 * defers view model factory lookup to its parent activity component. The other three inject hooks
 * have nothing to set and do nothing.
 */
package app.component2;

import com.belbefen.rotationcontrol.view.MainFragment;

public final class FragmentComponent extends FragmentComponentBase {
  public final SingletonComponent singletonComponent;
  public final ActivityComponent activityComponent;

  public FragmentComponent(
      SingletonComponent singletonComponent,
      ActivityComponent activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }


  @Override
  public final void injectMainFragment(MainFragment mainFragment) {
    mainFragment.preferenceRepository = singletonComponent.rotationRepositoryProvider.get();
  }

  @Override
  public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Fragments reuse the activity's key set and view model builder, so the activity and its
    // fragments see the same view model providers.
    return activityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public final void injectFragment() {
  }

  @Override
  public final void injectEachAppFragment() {
  }

  @Override
  public final void injectReviewDialog() {
  }
}
