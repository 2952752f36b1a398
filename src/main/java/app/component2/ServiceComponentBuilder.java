package app.component2;

import android.app.Service;

/** Builds the service component; the service itself is not kept, nothing in the graph needs it. */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public final SingletonComponent singletonComponent;

  public ServiceComponentBuilder(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    // The service is dropped; the component is built from the singleton component alone.
    return this;
  }

  @Override
  public ServiceComponent build() {
    // Each build returns a new component.
    return new ServiceComponent(singletonComponent);
  }
}
