/*
 * Collects modules for an ad renderer component through chained setters, then in build checks that
 * the network and storage modules are set before constructing AdRendererComponent from them, the
 * parent, the other modules and freshly created helpers.
 */
package app.component;

import analytics.AdsLoader;
import android.content.Context;
import runtime.ObjectUtils;
import signal.MultiCallback;

public final class ComponentBuilder implements RendererComponentBuilder {

  public final Settings2 parent;
  public AppModule appModule;
  public TokenHolder dataModule;
  public AdSettings networkModule;
  public Context storageModule;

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
  public final AdComponent build() {
    // networkModule and storageModule have no setter here, so build throws unless they were
    // assigned directly; appModule and dataModule may still be null when passed on.
    dagger.internal.Preconditions.checkBuilderRequirement(networkModule, AdSettings.class);
    dagger.internal.Preconditions.checkBuilderRequirement(storageModule, Context.class);
    return new AdRendererComponent(parent, new RequestSource(), new SignalCollector(), new AdsLoader(), new ObjectUtils(), networkModule, storageModule, new MultiCallback(), appModule, dataModule);
  }
}
