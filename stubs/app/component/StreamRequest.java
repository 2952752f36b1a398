// Stands in for the media library's stream request passed to EventCallbacks.
package app.component;

public final class StreamRequest {
}
