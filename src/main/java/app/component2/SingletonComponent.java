/*
 * Application-wide root of the dependency graph. The constructor wraps one SwitchingProvider per
 * binding in DoubleCheck, so each repository is built lazily on its first get() and then shared.
 * SwitchingProvider picks what to build by its integer id and pulls inner dependencies back
 * through this component's provider fields. The app, the broadcast receivers, the activity, the
 * fragments and the view models all get the combined repository from rotationRepositoryProvider.
 * Builders for the retained, view and service components start here.
 */
package app.component2;

import com.belbefen.rotationcontrol.App;
import com.belbefen.rotationcontrol.control.OrientationReceiver;
import com.belbefen.rotationcontrol.service.PowerConnectionReceiver;

import app.control.ControlStatusReceiver;
import app.control.ForegroundPackageReceiver;
import control.CacheRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;

import app.design.ControlPreferenceRepository;
import app.design.DesignDefaults;
import app.design.MenuPreferenceRepository;
import app.design.OrientationPreferenceRepository;
import app.design.PreferenceRepository;
import design.PreferencesRepository;
import design.DesignRepository;
import design.SettingsRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public final class SingletonComponent extends SingletonComponentBase {
  /**
   * Source of the application context passed to each repository constructor in SwitchingProvider.
   */
  public final ApplicationContextModule applicationContextModule;
  /**
   * Self reference handed to every SwitchingProvider and child builder.
   */
  public final SingletonComponent singletonComponent = this;
  public Provider<SettingsRepository> settingsRepositoryProvider;
  public Provider<OrientationPreferenceRepository> orientationRepositoryProvider;
  public Provider<ControlPreferenceRepository> controlRepositoryProvider;
  public Provider<DesignDefaults> designDefaultsProvider;
  public Provider<DesignRepository> designRepositoryProvider;
  public Provider<MenuPreferenceRepository> menuPreferenceRepositoryProvider;
  public Provider<PreferencesRepository> preferencesProvider;
  /**
   * Combined repository built by id 0 from six other repositories. Every injector method below
   * reads this field.
   */
  public Provider<PreferenceRepository> rotationRepositoryProvider;
  /**
   * Read by the service component; it is built from the application context alone (id 8).
   */
  public Provider<CacheRepository> cacheProvider;


  public SingletonComponent(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    // initialize must run here, so that no provider field is still null when a child component or
    // injector calls get().
    initialize(applicationContextModule);

  }

  @SuppressWarnings("unchecked")
  private void initialize(ApplicationContextModule applicationContextModule) {
    // Creating a wrapper builds nothing. The first get() runs the matching switch case, and later
    // calls return the same object. For example, two calls to settingsRepositoryProvider.get()
    // yield a single SettingsRepository, built by case 1.
    this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(singletonComponent, 1));
    this.orientationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrientationPreferenceRepository>(singletonComponent, 2));
    this.controlRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ControlPreferenceRepository>(singletonComponent, 3));
    // Id 5 builds DesignDefaults, which DesignRepository (id 4) needs, so both fields must exist
    // before any get().
    this.designDefaultsProvider = DoubleCheck.provider(new SwitchingProvider<DesignDefaults>(singletonComponent, 5));
    this.designRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DesignRepository>(singletonComponent, 4));
    this.menuPreferenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MenuPreferenceRepository>(singletonComponent, 6));
    this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesRepository>(singletonComponent, 7));
    // Set after the fields it reads. Because the wrappers build nothing until get(), what matters
    // is only that initialize finishes before the first call.
    this.rotationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceRepository>(singletonComponent, 0));
    this.cacheProvider = DoubleCheck.provider(new SwitchingProvider<CacheRepository>(singletonComponent, 8));
  }


  @Override
  public final void inject(App rotationControlApp) {
    // Gives the app the same instance that every other injector below receives, since the provider
    // caches it.
    rotationControlApp.preferenceRepository = rotationRepositoryProvider.get();
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set means no value is contributed for this flag.
    return Collections.emptySet();
  }

  @Override
  public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder, and the retained component it builds keeps a reference to
    // this singleton.
    return new ActivityRetainedComponentBuilder(singletonComponent);
  }

  @Override
  public final dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
    return new ViewComponentBuilder(singletonComponent);
  }

  @Override
  public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder(singletonComponent);
  }

  @Override
  public final void injectPowerConnectionReceiver(PowerConnectionReceiver powerConnectionReceiver) {
    // Each receiver injector sets the same shared repository. If no earlier injection has built
    // it, this call builds it.
    powerConnectionReceiver.preferenceRepository = rotationRepositoryProvider.get();
  }

  @Override
  public final void injectPreferences(ForegroundPackageReceiver preferences) {
    preferences.preferenceRepository = rotationRepositoryProvider.get();
  }

  @Override
  public final void injectOrientationReceiver(OrientationReceiver orientationReceiver) {
    orientationReceiver.preferenceRepository = rotationRepositoryProvider.get();
  }

  @Override
  public final void injectSettings(ControlStatusReceiver settings) {
    settings.preferenceRepository = rotationRepositoryProvider.get();
  }

  /** Creates the singleton binding selected by {@code id}. */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Component whose provider fields supply the inner dependencies for cases 0 and 4.
     */
    public final SingletonComponent singletonComponent;

    /**
     * Selects the case in get(); only the values 0 to 8 are handled.
     */
    public final int id;

    public SwitchingProvider(SingletonComponent singletonComponent,  int id) {
      this.singletonComponent = singletonComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Each case calls a constructor directly, and caching happens only in the DoubleCheck
      // wrapper. So a bare SwitchingProvider builds a new object on every get().
      switch (id) {
        case 0:
         // Builds the combined repository from the context and six cached repositories, creating
         // any that are not yet built. For example, on a first call, case 1 builds
         // SettingsRepository before this constructor runs.
         return (T) new PreferenceRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.settingsRepositoryProvider.get(), singletonComponent.orientationRepositoryProvider.get(), singletonComponent.controlRepositoryProvider.get(), singletonComponent.designRepositoryProvider.get(), singletonComponent.menuPreferenceRepositoryProvider.get(), singletonComponent.preferencesProvider.get());

        case 1:
         return (T) new SettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

        case 2:
         return (T) new OrientationPreferenceRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

        case 3:
         return (T) new ControlPreferenceRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

        case 4:
         // Reads designDefaultsProvider, so that field must be initialized before this case runs.
         return (T) new DesignRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.designDefaultsProvider.get());

        case 5:
         return (T) new DesignDefaults(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

        case 6:
         return (T) new MenuPreferenceRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

        case 7:
         return (T) new PreferencesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

        case 8:
         return (T) new CacheRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

        // Reached only for an id outside 0 to 8; the AssertionError carries that id.
        default: throw new AssertionError(id);
      }
    }
  }
}
