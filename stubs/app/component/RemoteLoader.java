// Plain stand-in for the ads SDK's loader of requests from the server.
package app.component;

import ads.client.DynamicHolder;

public interface RemoteLoader {
    FutureResult loadRemote(DynamicHolder holder, ComponentFactory factory, RequestComponent component);
}
