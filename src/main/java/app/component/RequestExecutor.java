/*
 * Loads a request through one of two loaders. load builds a request component from the holder's
 * params plus a CacheKeyModule. Requests carrying preloaded data or extras go to the cached
 * loader; all others go to the remote loader, whose future is chained and then transformed on the
 * executor by RemoteResultCallback. handleCachedResult is a second entry that finishes from a
 * CachedResult. pendingRequest, read through getCurrent, is guarded by this object's monitor and
 * records the component handed to the cached loader.
 */
package app.component;

import ads.client.DynamicHolder;
import ads.client.RequestConfig;
import ads.client.RequestConfigInfo;
import w5.RequestParams;

import java.util.concurrent.Executor;

public final class RequestExecutor implements RequestLoader {

    public final RequestLoader cachedLoader;
    public final RequestLoader remoteLoader;
    public final ResultFactory resultFactory;
    public final String cacheKey;
    public final Executor executor;
    /**
     * Set only on the cached-loader paths; the remote path in load leaves the previous value
     * unchanged.
     */
    public RequestComponent pendingRequest;

    public RequestExecutor(
            RequestLoader cachedLoader,
            RequestLoader remoteLoader,
            ResultFactory resultFactory,
            String cacheKey,
            Executor executor
    ) {
        this.cachedLoader = cachedLoader;
        this.remoteLoader = remoteLoader;
        this.resultFactory = resultFactory;
        this.cacheKey = cacheKey;
        this.executor = executor;
    }

    @Override
    public final Object getCurrent() {
        synchronized (this) {
            return this.pendingRequest;
        }
    }

    @Override
    public final FutureResult load(
            DynamicHolder holder,
            ComponentFactory requestWrapper
    ) {
        // The whole build-and-dispatch runs under the monitor, so concurrent loads are serialized
        // and both loaders are called while the lock is held.
        synchronized (this) {
            RequestComponentBuilder componentBuilder =
                requestWrapper.newComponentBuilder((RequestParams) holder.second);

            componentBuilder.setModule(new CacheKeyModule(this.cacheKey));

            RequestComponent requestHandle = (RequestComponent) componentBuilder.build();
            RequestConfig requestConfig =
                requestHandle.getRequestInfo()
                    .config;

            // Preloaded data on the request goes through the cached loader
            if (requestConfig.preloadedData != null || requestConfig.preloadedExtras != null) {
                this.pendingRequest = requestHandle;

                return ((CachedLoader) this.cachedLoader)
                    .loadCached(holder, requestWrapper, requestHandle);
            }

            RequestInfo requestInfo = requestHandle.getRequestInfo();

            RequestConfigInfo requestConfigInfo =
                requestInfo
                    .configInfo;

            String requestUrl =
                requestInfo
                    .url;

            // The context carries the wrapper, holder, config, URL, executor and config info into
            // RemoteResultCallback. It is built before the remote call but used only by the
            // callback.
            RemoteLoadContext context =
                new RemoteLoadContext(
                    requestWrapper,
                    holder,
                    requestInfo.config,
                    requestUrl,
                    executor,
                    requestConfigInfo,
                    null
                );

            FutureResult responseFuture =
                ((RemoteLoader) remoteLoader)
                    .loadRemote(holder, requestWrapper, requestHandle);

            FutureResult resultFuture =
                ChainedFuture.from(responseFuture);

            // RemoteResultCallback receives this executor instance along with the holder, context
            // and component. It runs on the executor once the chained response future completes.
            return FutureUtils.transformAsync(
                resultFuture,
                new RemoteResultCallback(
                    this,
                    holder,
                    context,
                    requestWrapper,
                    requestHandle
                ),
                executor
            );
        }
    }

    /**
     * Finishes a load from a cached result: returns it directly if present, otherwise hands the
     * stored response back to the cached loader. Only the component is recorded under the lock.
     */
    public final FutureResult handleCachedResult(
            CachedResult cachedResult,
            DynamicHolder holder
    ) {
        synchronized (this) {
            this.pendingRequest = cachedResult.component;
        }

        // A present result short-circuits the load. Any event data on the component is dispatched
        // to the result's listener before the result is returned as a completed future.
        if (cachedResult.result != null) {
            if (cachedResult.component
                    .getEventData() != null) {
                cachedResult.result.listener.dispatch(
                    cachedResult.component
                        .getEventData()
                );
            }

            return FutureUtils.immediate(cachedResult.result);
        }

        // Without a result, the stored response is copied into the component's response holder
        // before the component goes to the cached loader. The wrapper argument is passed as null
        // here.
        cachedResult.component.getResponseHolder().response = cachedResult.response;

        return ((CachedLoader) this.cachedLoader).loadCached(
            holder,
            null,
            cachedResult.component
        );
    }
}
