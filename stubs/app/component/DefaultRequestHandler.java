// Plain stand-in for the ads SDK's signal request handler: no signals are collected, so each request fails.
package app.component;

import ads.client.DynamicHolder;
import w5.RequestParams;

public class DefaultRequestHandler implements RequestHandler {
    public FutureResult resolve(DynamicHolder dynamicHolder, RequestParams params, RequestContext context) {
        return new FailedFuture();
    }

    @Override
    public FutureResult handle(DynamicHolder dynamicHolder, RequestParams params) {
        return resolve(dynamicHolder, params, null);
    }

    @Override
    public Object lastContext() {
        return null;
    }
}
