/*
 * Keeps the target live offset state used for playback speed control. updateTargetOffset builds a
 * target from the media offset, or the fallback offset, clamped to the min and max; when the
 * target changes, it resets the current target and the timing fields. advanceTargetOffset raises
 * the current target by a fixed step, capped at the max. Every offset and time field uses
 * -9223372036854775807L as "not set", and each check compares against it before using a value.
 */
package app.component;

public final class LivePlaybackSpeedController {
    public long currentTargetOffsetUs;
    public long fallbackTargetLiveOffsetUs;
    public long lastSamplingUs;
    public long lastSpeedChangeUs;
    public long lastTargetUpdateUs;
    public float maxPlaybackSpeed;
    public long maxTargetLiveOffsetUs;
    public float minPlaybackSpeed;
    public long minTargetLiveOffsetUs;
    public long mediaTargetLiveOffsetUs;
    public float targetPlaybackSpeed;
    public final long targetLiveOffsetUs;
    public long adjustedTargetOffsetUs;
    public final long speedAdjustmentStepUs;

    public LivePlaybackSpeedController(long targetLiveOffsetUs, long speedAdjustmentStepUs) {
        this.targetLiveOffsetUs = targetLiveOffsetUs;
        this.speedAdjustmentStepUs = speedAdjustmentStepUs;
        this.fallbackTargetLiveOffsetUs = -9223372036854775807L;
        this.mediaTargetLiveOffsetUs = -9223372036854775807L;
        this.minTargetLiveOffsetUs = -9223372036854775807L;
        this.maxTargetLiveOffsetUs = -9223372036854775807L;
        // Speed starts bounded to a 3% band around normal: 0.97 to 1.03.
        this.minPlaybackSpeed = 0.97f;
        this.maxPlaybackSpeed = 1.03f;
        this.targetPlaybackSpeed = 1.0f;
        this.lastSpeedChangeUs = -9223372036854775807L;
        this.adjustedTargetOffsetUs = -9223372036854775807L;
        this.currentTargetOffsetUs = -9223372036854775807L;
        this.lastSamplingUs = -9223372036854775807L;
        this.lastTargetUpdateUs = -9223372036854775807L;
    }

    public final long getCurrentTargetOffsetUs() { return this.currentTargetOffsetUs; }

    public final void advanceTargetOffset() {
        if (this.currentTargetOffsetUs == -9223372036854775807L) {
            return;
        }
        // Example: a current target of 2,000,000 with a step of 500,000 gives 2,500,000, which a
        // max of 2,300,000 then clamps.
        long next = this.currentTargetOffsetUs + this.speedAdjustmentStepUs;
        this.currentTargetOffsetUs = next;
        long max = this.maxTargetLiveOffsetUs;
        if (max != -9223372036854775807L && next > max) {
            this.currentTargetOffsetUs = max;
        }
        this.lastSpeedChangeUs = -9223372036854775807L;
    }

    public final void updateTargetOffset() {
        long target;
        // Without a fallback the target stays unset, even when a media offset is known.
        if (this.fallbackTargetLiveOffsetUs != -9223372036854775807L) {
            long offset = this.mediaTargetLiveOffsetUs;
            if (offset == -9223372036854775807L) {
                offset = this.fallbackTargetLiveOffsetUs;
            }
            // Min is applied before max, so when min exceeds max the result is max. Example: an
            // offset of 5,000,000 with min 3,000,000 and max 4,000,000 gives 4,000,000.
            long min = this.minTargetLiveOffsetUs;
            if (min != -9223372036854775807L && offset < min) {
                offset = min;
            }
            long max = this.maxTargetLiveOffsetUs;
            if (max != -9223372036854775807L && offset > max) {
                offset = max;
            }
            target = offset;
        } else {
            target = -9223372036854775807L;
        }
        // The reset runs only on a real change, so repeated calls with the same inputs keep any
        // step made by advanceTargetOffset.
        if (this.adjustedTargetOffsetUs != target) {
            this.adjustedTargetOffsetUs = target;
            this.currentTargetOffsetUs = target;
            this.lastSamplingUs = -9223372036854775807L;
            this.lastTargetUpdateUs = -9223372036854775807L;
            this.lastSpeedChangeUs = -9223372036854775807L;
        }
    }
}
