/*
 * Service-level component that sets the main service's cache repository from the singleton graph,
 * so the service gets the cached app-wide instance.
 */
package app.component2;

import com.belbefen.rotationcontrol.service.MainService;

public final class ServiceComponent extends ServiceComponentBase {
  public final SingletonComponent singletonComponent;

  public ServiceComponent(
      SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }


  @Override
  public final void injectService(MainService mainService) {
    mainService.cacheRepository = singletonComponent.cacheProvider.get();
  }
}
