/*
 * View model component that maps each view model's class name to a provider that creates it. Four
 * ViewModelSwitchingProviders, set once in initialize, choose a constructor by id and pass it the
 * shared repository from the singleton component. The providers are not cached, so each get()
 * makes a new view model, while the repository inside is the same app-wide instance. The map's
 * keys must stay in step with the key set listed by the activity component.
 */
package app.component2;

import androidx.lifecycle.ViewModel;

import com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel;
import com.belbefen.rotationcontrol.view.EachAppFragmentViewModel;
import com.belbefen.rotationcontrol.view.MainFragmentViewModel;
import com.belbefen.rotationcontrol.view.dialog.ReviewDialogViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.MapBuilder;

public final class ViewModelFactoryMap extends ViewModelComponentBase {

  /**
   * Raw-typed provider fields; each is put into the map under its view model's class name.
   */
  public ViewModelSwitchingProvider detailedSettingsProvider;
  public ViewModelSwitchingProvider eachAppProvider;
  public ViewModelSwitchingProvider mainProvider;
  public ViewModelSwitchingProvider reviewDialogProvider;

  public ViewModelFactoryMap(SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {

    // The four provider fields stay null until this runs, and getHiltViewModelMap() reads them.
    initialize(singletonComponent);

  }

  /**
   * Unlike the singleton's switching provider, this one is not wrapped in DoubleCheck, so every
   * get() runs its case again.
   */
  public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
    public final SingletonComponent singletonComponent;

    /**
     * Valid ids are 0 to 3, one per view model; initialize assigns them in the same order as the
     * cases.
     */
    public final int id;

    public ViewModelSwitchingProvider(SingletonComponent singletonComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Every case passes the same cached repository, so view models built separately receive the
      // same repository instance.
      switch (id) {

        case 0: // com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel 
          return (T) new DetailedSettingsFragmentViewModel(singletonComponent.rotationRepositoryProvider.get());

        case 1: // com.belbefen.rotationcontrol.view.EachAppFragmentViewModel 
          return (T) new EachAppFragmentViewModel(singletonComponent.rotationRepositoryProvider.get());

        case 2: // com.belbefen.rotationcontrol.view.MainFragmentViewModel 
          return (T) new MainFragmentViewModel(singletonComponent.rotationRepositoryProvider.get());

        case 3: // com.belbefen.rotationcontrol.view.dialog.ReviewDialogViewModel 
          return (T) new ReviewDialogViewModel(singletonComponent.rotationRepositoryProvider.get());

        // Any other id throws an AssertionError that holds that id.
        default: throw new AssertionError(id);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private void initialize(SingletonComponent singletonComponent) {
    // Each id must match its switch case; a swapped id would create the wrong view model for a
    // key.
    this.detailedSettingsProvider = new ViewModelSwitchingProvider<>(singletonComponent, 0);
    this.eachAppProvider = new ViewModelSwitchingProvider<>(singletonComponent, 1);
    this.mainProvider = new ViewModelSwitchingProvider<>(singletonComponent, 2);
    this.reviewDialogProvider = new ViewModelSwitchingProvider<>(singletonComponent, 3);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // The expected size of 4 matches the four entries put below.
    MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(4);
    // Keys must equal the key set in ActivityComponent.getHiltInternalFactoryFactory().
    mapBuilder.put("com.belbefen.rotationcontrol.view.DetailedSettingsFragmentViewModel", detailedSettingsProvider);
    mapBuilder.put("com.belbefen.rotationcontrol.view.EachAppFragmentViewModel", eachAppProvider);
    mapBuilder.put("com.belbefen.rotationcontrol.view.MainFragmentViewModel", mainProvider);
    mapBuilder.put("com.belbefen.rotationcontrol.view.dialog.ReviewDialogViewModel", reviewDialogProvider);
    // With four entries the built map is never empty, so callers get an unmodifiable map of the
    // four providers. The emptyMap branch would run only if every put were removed.
    return ((Map) mapBuilder.build()).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) mapBuilder.build());
  }
}
