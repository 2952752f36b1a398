/*
 * Component that lives across activity recreation: it creates activity component builders tied to
 * itself and hands out one shared retained lifecycle object. The lifecycle comes from Hilt's
 * lifecycle module through a nested provider, which is wrapped so that the object is built once
 * and then cached.
 */
package app.component2;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
  public final SingletonComponent singletonComponent;
  /**
   * Self reference given to each activity builder, so every activity component created here shares
   * this retained parent.
   */
  public final ActivityRetainedComponent activityRetainedImpl = this;
  public Provider viewModelBuilderProvider;
  public ActivityRetainedComponent(
      SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;

    // Must run in the constructor so getActivityRetainedLifecycle() never sees a null provider.
    initialize();

  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // DoubleCheck caches the first result, so getActivityRetainedLifecycle() returns the same instance on every call.
    this.viewModelBuilderProvider = DoubleCheck.provider(new ViewModelComponentBuilderProvider<>());
  }


  @Override
  public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder(singletonComponent, activityRetainedImpl);
  }

  @Override
  public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The cast holds because the provider's only source is the lifecycle factory call in
    // ViewModelComponentBuilderProvider.
    return (dagger.hilt.android.ActivityRetainedLifecycle) viewModelBuilderProvider.get();
  }

  /**
   * Provider whose T is fixed by the caller's cast. Each get() calls the factory again, so caching
   * depends entirely on the DoubleCheck wrapper set in initialize().
   */
  public static final class ViewModelComponentBuilderProvider<T> implements Provider<T>  {

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
  }

}
