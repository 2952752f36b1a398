/*
 * Activity-level Hilt component that sets the main activity's repository from the singleton graph.
 * It also hands Hilt the set of view model keys together with a builder for view model components,
 * and creates fragment components that share its parent graphs. It holds no bindings of its own:
 * every value comes from the singleton or retained component passed to its constructor.
 */
package app.component2;

import com.belbefen.rotationcontrol.view.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ActivityComponent extends ActivityComponentBase {
  public final SingletonComponent singletonComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  /**
   * Self reference passed to each fragment builder, so fragment components can reach this
   * component's view model factory.
   */
  public final ActivityComponent activityImpl = this;

  public ActivityComponent(
      SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }


  @Override
  public final void attachActivity(MainActivity mainActivity) {
    // Reads through the singleton's cached provider, so the activity gets the same repository
    // instance as the app, the fragments and the receivers.
    mainActivity.preferenceRepository = singletonComponent.rotationRepositoryProvider.get();
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Capacity 4 matches the four names added below. With four entries the set expression skips
    // the empty and singleton branches and wraps a HashSet in an unmodifiable set.
    ArrayList<String> list = new ArrayList<>(4);
    list.add("com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel");
    list.add("com.belbefen.rotationcontrol.view.EachAppFragmentViewModel");
    list.add("com.belbefen.rotationcontrol.view.MainFragmentViewModel");
    list.add("com.belbefen.rotationcontrol.view.dialog.ReviewDialogViewModel");
    // Keys of the view models that have a factory in the view model map
    Set<String> set = list.isEmpty() ? Collections.emptySet()
        : list.size() == 1 ? Collections.singleton(list.get(0))
        : Collections.unmodifiableSet(new HashSet<>(list));
    // A new builder is made on each call, and the view model component it builds reads its
    // bindings from the singleton component.
    ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, viewModelComponentBuilder);
  }

  @Override
  public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder(singletonComponent, activityRetainedComponent, activityImpl);
  }
}
