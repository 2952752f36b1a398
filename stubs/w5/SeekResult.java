// Stands in for ExoPlayer's PositionHolder: where an extractor asks the next read to start.
package w5;

public final class SeekResult {
}
