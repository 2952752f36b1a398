/*
 * Builds a request-related object chosen by kind, treating source as a different type per case:
 * kind 0 puts the network stack's queue in a RequestClient, kind 1 a click handler in a
 * ClickTracker, others a DataLoader in a LoadTask.
 */
package app.component;

import android.content.Context;

import network.RequestChannel;

public final class ProviderFactory2 implements InstanceProvider {
  public final ValueSupplier source;
  public final int kind;

  public ProviderFactory2(ValueSupplier valueSource, int kind) {
    this.kind = kind;
    source = valueSource;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        // The module's provider must be a ContextProvider, and getContext throws if its held
        // context is null.
        ContextProvider contextProvider = (ContextProvider) ((ContextModule) source).contextProvider;
        Context context = contextProvider.getContext();
        RequestChannel requestQueue = NetworkStack.of(context).queue();
        return new RequestClient(requestQueue);
      case 1:
        ClickHandler clickHandler = ((ClickHandlerModule) source).provide();
        return new ClickTracker(clickHandler);
      default:
        DataLoader dataLoader = (DataLoader) source.get();
        return new LoadTask(dataLoader);
    }
  }
}
