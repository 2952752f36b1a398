/*
 * Assembles a ResultRequest from the size, ad unit id and metadata of the loader's current
 * request, plus the maximum video height and the extras from the settings config.
 */
package app.component;

import ads.client.RequestMetadata;
import ads.client.SlotSize;

import java.util.concurrent.Executor;

public final class ResultBuilder {
  public final RequestLoader loader;
  public ResultListener listener;
  public final SettingsSource settings;
  public final Executor executor;

  public ResultBuilder(SettingsSource settings, RequestLoader loader, Executor executor) {
    this.settings = settings;
    this.loader = loader;
    this.executor = executor;
  }

  @Deprecated
  public final ResultRequest build() {
    // Both casts assume the loader's current item is a RequestComponent and settings is a
    // SettingsStore, or ClassCastException is thrown.
    RequestInfo request = ((RequestComponent) loader.getCurrent()).getRequestInfo();
    SlotSize size = request.size;
    String adUnitId = request.adUnitId;
    RequestMetadata metadata = request.metadata;
    int maxVideoHeight = new VideoOptionsParser(((SettingsStore) settings).config.videoOptions).parse().maxHeight;
    return new ResultRequestImpl(size, adUnitId, maxVideoHeight, ((SettingsStore) settings).config.extras, metadata);
  }
}
