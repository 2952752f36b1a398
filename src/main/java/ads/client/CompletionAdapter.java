package ads.client;

import callbacks.CompletionCallback;

public final class CompletionAdapter extends ResultCallbackBase
{
    public final CompletionCallback listener;

    @Override
    public final void onResult(CompletionResult completionResult)
    {
        CompletionCallback listener1 = this.listener;
        // With a null listener the result is dropped silently. isListenerNull lets callers check
        // for this first.
        if (listener1 != null)
        {
            int statusCode = completionResult.code;
            // onSuccess is called whatever the status code is.
            listener1.onSuccess();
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
