// Plain stand-in for the ads SDK's loader of preloaded requests.
package app.component;

import ads.client.DynamicHolder;

public interface CachedLoader {
    FutureResult loadCached(DynamicHolder holder, ComponentFactory factory, RequestComponent component);
}
