package app.component2;

/**
 * Child builder tied to the singleton component.
 */
public final class ActivityRetainedComponentBuilder implements ra.b_2 {
  public final SingletonComponent singletonComponent;

  public ActivityRetainedComponentBuilder(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
