// Stands in for ExoPlayer's TimestampAdjuster, passed through to section readers only.
package w5;

public final class TimestampCorrector {
}
