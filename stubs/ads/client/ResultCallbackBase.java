// Stand-in for a Google Mobile Ads SDK internal (ads.internal.client completion-callback stub base).
package ads.client;

public abstract class ResultCallbackBase {
    public abstract void onResult(CompletionResult completionResult);

    public abstract boolean isListenerNull();
}
