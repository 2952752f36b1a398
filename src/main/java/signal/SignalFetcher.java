/*
 * Turns a signal request into a future of its mapped result. A rejected token fails at once;
 * otherwise the pipeline's task executor or its signal source produces the payload, depending on a
 * flag. That future is then bounded by a timeout in seconds, any Throwable is recovered by
 * SignalFallback on the callback executor, and the outcome is mapped by SignalResultMapper on this
 * fetcher's executor.
 */
package signal;

import android.os.Binder;

import com.google.android.gms.internal.ads.zzdwa;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import support.SdkUtils;

import app.component.AsyncTransform;
import app.component.ChainedFuture;
import app.component.FailedFuture;
import app.component.Flags;
import app.component.FutureResult;
import app.component.FutureUtils;
import app.component.SignalFallback;
import app.component.SignalPipeline;
import app.component.SignalRequest;
import app.component.SignalTask;

import config.AdConfig;
import core.SdkRuntime;

public final class SignalFetcher implements AsyncTransform {
    public final Executor executor;
    public final SignalPipeline signalPipeline;

    public SignalFetcher(Executor executor, SignalPipeline signalPipeline) {
        this.executor = executor;
        this.signalPipeline = signalPipeline;
    }

    @Override
    public final FutureResult apply(Object request) {
        SignalRequest signalRequest = (SignalRequest) request;
        SignalPipeline pipeline = this.signalPipeline;
        Objects.requireNonNull(pipeline);
        String token = signalRequest.token;
        SdkUtils sdkUtils = SdkRuntime.instance.utils;
        // When the token is rejected no fetch happens, and the failed future still passes through
        // the fallback below.
        boolean isPreparedPayload = SdkUtils.shouldReject(token);
        FutureResult obtainSignalPayload;
        if (isPreparedPayload) {
            obtainSignalPayload = new FailedFuture(new zzdwa(1));
        } else if (((Boolean) AdConfig.instance.flagStore.get(Flags.submitSignalTask)).booleanValue()) {
            obtainSignalPayload = pipeline.taskExecutor.submit(new SignalTask(pipeline, signalRequest));
        } else {
            obtainSignalPayload = pipeline.signalSource.fetch(signalRequest);
        }
        // Read here on the calling thread, because Binder.getCallingUid reports the IPC caller
        // only while that call is being handled.
        int callerUid = Binder.getCallingUid();
        // The timeout wraps the raw future before catching, so a timeout also reaches
        // SignalFallback. For example, with signalTimeoutSeconds at 5, a fetch still pending after
        // 5 seconds fails, and the fallback's result is what the mapper receives.
        obtainSignalPayload = FutureUtils.transform(FutureUtils.catching((ChainedFuture) FutureUtils.withTimeout(ChainedFuture.from(obtainSignalPayload), (long) ((Integer) AdConfig.instance.flagStore.get(Flags.signalTimeoutSeconds)).intValue(), TimeUnit.SECONDS, pipeline.timeoutExecutor), Throwable.class, new SignalFallback(pipeline, signalRequest, callerUid), pipeline.callbackExecutor), new SignalResultMapper(signalRequest, 0), this.executor);
        return obtainSignalPayload;
    }
}
