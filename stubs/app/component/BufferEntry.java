// Stands in for one slot of an ExoPlayer-style sample ring buffer.
package app.component;

public final class BufferEntry {
}
