/*
 * A mutable pairing of a duration in microseconds and an untyped sample list.
 */
package app.component;

import java.util.ArrayList;

public final class TimedSampleList {
    public long durationUs;
    public final ArrayList samples = new ArrayList();
}
