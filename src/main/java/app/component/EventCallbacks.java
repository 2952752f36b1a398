/*
 * Callback contract for stream events: state changes, requests, errors carrying a progressive
 * flag, and completion.
 */
package app.component;

public interface EventCallbacks {
  void onStateChanged(StreamState state, boolean playWhenReady, int playbackSuppressionReason);

  void onRequest(StreamRequest request, StreamState state, boolean progressive);

  void onError(StreamState state, boolean progressive);

  void onFinished();
}
