/*
 * A growable list of primitive longs that avoids boxing. It starts with 32 slots and supports only
 * appending and indexed reads.
 */
package app.component;

import java.util.Arrays;

public final class LongArrayList {
    public int size;
    public long[] values = new long[32];

    public final long get(int index) {
        // Only indexes below size are valid; slots past size may exist in the array but are
        // rejected.
        if (index >= 0 && index < this.size) {
            return this.values[index];
        }
        throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + this.size);
    }

    public final void add(long value) {
        int size = this.size;
        long[] values = this.values;
        // A full array doubles in size: 32 slots become 64, then 128.
        if (size == values.length) {
            this.values = Arrays.copyOf(values, size + size);
        }
        long[] current = this.values;
        int index = this.size;
        this.size = index + 1;
        current[index] = value;
    }
}
