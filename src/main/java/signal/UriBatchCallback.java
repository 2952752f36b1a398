/*
 * Handles the list of URIs produced by an asynchronous attempt. It counts the batch once if any
 * URI is allowed, hands the whole list to the reporter, and pings each URI when the session flag
 * or forceNotify is set. Allowed URIs are pinged with the session option appended as "1"; others
 * are pinged only while reportUnmatchedUris is on. A failure is forwarded to the reporter as an
 * error message.
 */
package signal;

import android.net.Uri;
import android.os.RemoteException;

import java.util.Iterator;
import java.util.List;

import app.component.AdLog;
import app.component.Flags;
import app.component.FutureCallback;
import app.component.UrisCallback;

import config.AdConfig;

public final class UriBatchCallback implements FutureCallback {
    public final SessionManager sessionManager;
    public final UrisCallback reporter;
    public final boolean forceNotify;

    public UriBatchCallback(SessionManager sessionManager, UrisCallback reporter, boolean forceNotify) {
        this.sessionManager = sessionManager;
        this.reporter = reporter;
        this.forceNotify = forceNotify;
    }

    @Override
    public final void onSuccess(Object attempt) {
        List attemptUris = (List) attempt;
        try {
            // The counter goes up at most once per batch, on the first allowed URI.
            boolean shownAny = false;
            Iterator iterator = attemptUris.iterator();
            // The scan stops at the first allowed URI or at the end of the list; the else branch
            // then runs once and always returns.
            while (true) {
                if (!shownAny && iterator.hasNext()) {
                    Uri uri = (Uri) iterator.next();
                    if (sessionManager.isAllowedUri(uri)) {
                        shownAny = true;
                        sessionManager.counter.getAndIncrement();
                    }
                } else {
                    // The reporter receives the full list, disallowed URIs included, before any
                    // ping and whether or not pinging follows.
                    reporter.onUris(attemptUris);
                    // Example: with flag false and forceNotify false, the method returns right
                    // after reporting and nothing is pinged.
                    boolean shouldPing = sessionManager.flag || forceNotify;
                    Iterator attempts = attemptUris.iterator();
                    if (!shouldPing) {
                        return;
                    }
                    while (attempts.hasNext()) {
                        Uri attemptUri = (Uri) attempts.next();
                        if (sessionManager.isAllowedUri(attemptUri)) {
                            Uri appended = SessionManager.appendParam(attemptUri, sessionManager.option, "1");
                            sessionManager.eventLogger.ping(appended.toString(), null);
                        } else if (!((Boolean) AdConfig.instance.flagStore.get(Flags.reportUnmatchedUris)).booleanValue()) {
                        } else {
                            // A disallowed URI is pinged unchanged here only when
                            // reportUnmatchedUris is enabled; otherwise it is dropped silently.
                            sessionManager.eventLogger.ping(attemptUri.toString(), null);
                        }
                    }
                    return;
                }
            }
        } catch (RemoteException remoteException) {
            // A RemoteException raised anywhere in the try block stops the rest of the batch and
            // is only logged.
            AdLog.error("", remoteException);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        try {
            // A null message yields the text "Internal error: null".
            reporter.onError("Internal error: " + th.getMessage());
        } catch (RemoteException remoteException) {
            AdLog.error("", remoteException);
        }
    }
}
