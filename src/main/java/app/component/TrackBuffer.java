/*
 * Fixed-capacity array of buffer entries with separate read and write indexes and the current
 * track format. Slots start empty.
 */
package app.component;

public final class TrackBuffer {
    public TrackFormat format;
    public int readIndex;
    public final BufferEntry[] slots;
    public int writeIndex;

    public TrackBuffer(int capacity) {
        this.slots = new BufferEntry[capacity];
        this.writeIndex = 0;
    }
}
