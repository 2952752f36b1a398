/*
 * Adapts a result callback to a CompletionCallback. Every result becomes onSuccess whatever its
 * code, and results are dropped when no listener was given.
 */
package ads.client;

import callbacks.CompletionCallback;

public final class CompletionAdapter extends ResultCallbackBase
{
    public final CompletionCallback listener;

    @Override
    public final void onResult(CompletionResult completionResult)
    {
        if (this.listener != null)
        {
            int statusCode = completionResult.code;
            this.listener.onSuccess();
        }
    }

    public CompletionAdapter(CompletionCallback completionCallback)
    {
        this.listener = completionCallback;
    }

    @Override
    public final boolean isListenerNull()
    {
        return this.listener == null;
    }
}
