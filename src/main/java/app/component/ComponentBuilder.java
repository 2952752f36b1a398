package app.component;

import app.analytics.AnalyticsModule;
import runtime.ObjectUtils;
import signal.MultiCallback;

public final class ComponentBuilder implements RendererComponentBuilder {

  public final Settings2 parent;
  public AppModule appModule;
  public TokenHolder dataModule;
  public NetworkModule networkModule;
  public StorageModule storageModule;

  public ComponentBuilder(Settings2 parent) {
    this.parent = parent;
  }

  @Override
  public final RendererComponentBuilder setAppModule(AppModule module) {
    appModule = module;
    return this;
  }

  @Override
  public final RendererComponentBuilder setDataModule(TokenHolder module) {
    dataModule = module;
    return this;
  }

  @Override
  public final RendererComponent build() {
    androidx.activity.m_2.n(networkModule, NetworkModule.class);
    androidx.activity.m_2.n(storageModule, StorageModule.class);
    return new AdRendererComponent(parent, new ConfigModule(), new EventModule(), new AnalyticsModule(), new ObjectUtils(), networkModule, storageModule, new MultiCallback(), appModule, dataModule);
  }
}
