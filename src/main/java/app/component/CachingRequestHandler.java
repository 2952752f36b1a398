package app.component;

import ads.client.DynamicHolder;
import w5.RequestParams;

public final class CachingRequestHandler implements RequestHandler {
    public RequestContext resolvedContext;
    public final RequestHandler delegate;

    public CachingRequestHandler(RequestHandler delegate) {
        this.delegate = delegate;
    }

    /**
     * The context is recorded first, under the same lock that lastContext reads. A non-null
     * dynamicHolder.first is returned as an already completed future through a new task (without a
     * context, as from handle, directly), bypassing the delegate.
     */
    public final synchronized FutureResult resolve(DynamicHolder dynamicHolder, RequestParams params, RequestContext context) {
        this.resolvedContext = context;
        if ((SignalsContext) dynamicHolder.first != null) {
            if (context == null) {
                return FutureUtils.immediate((SignalsContext) dynamicHolder.first);
            }
            RequestTask task = context.newTask();
            return task.complete(task.attach(FutureUtils.immediate((SignalsContext) dynamicHolder.first)));
        }
        return ((DefaultRequestHandler) this.delegate).resolve(dynamicHolder, params, context);
    }

    @Override
    public final FutureResult handle(DynamicHolder dynamicHolder, RequestParams params) {
        // Records null as the last context.
        return resolve(dynamicHolder, params, null);
    }

    @Override
    public final Object lastContext() {
        RequestContext context;
        synchronized (this) {
            context = this.resolvedContext;
        }
        return context;
    }
}
