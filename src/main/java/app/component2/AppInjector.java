package app.component2;

import com.belbefen.rotationcontrol.App;

/**
 * Injects the members of the application instance.
 */
public interface AppInjector {

  /**
   * Sets the application's preference repository field.
   */
  void inject(App rotationControlApp);
}
