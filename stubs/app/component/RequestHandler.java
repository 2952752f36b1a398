// Plain stand-in for the ads SDK's signal request handler.
package app.component;

import ads.client.DynamicHolder;
import w5.RequestParams;

public interface RequestHandler {
    FutureResult handle(DynamicHolder dynamicHolder, RequestParams params);

    Object lastContext();
}
