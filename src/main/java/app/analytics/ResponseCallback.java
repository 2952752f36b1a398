/*
 * Callback for a finished request, passing its source, response code, any exception, the bytes
 * received and the headers.
 */
package app.analytics;

import java.util.Map;

public interface ResponseCallback {
    void onResponse(String source, int responseCode, Throwable responseException, byte[] dataReceived, Map headers);
}
