// Stands in for the media library's stream state passed to EventCallbacks.
package app.component;

public final class StreamState {
}
