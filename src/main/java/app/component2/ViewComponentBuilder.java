package app.component2;

/**
 * Builder holding only the singleton component.
 */
public final class ViewComponentBuilder implements ra.d_2 {
  public final SingletonComponent singletonComponent;

  public ViewComponentBuilder(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;

  }
}
