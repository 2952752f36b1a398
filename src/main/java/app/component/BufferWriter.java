/*
 * Appends byte ranges to a growable array only while enabled is set; count marks where valid data
 * ends and where the next range is copied.
 */
package app.component;

import java.util.Arrays;

public final class BufferWriter {
  public static final byte[] START_CODE = {0, 0, 1};
  public boolean enabled;
  public byte[] buffer = new byte[128];
  public int count;
  public int mark;

  /**
   * end is exclusive, so offset 2 and end 5 copy three bytes; with count 126 and a 128-byte array,
   * that write needs 129 and the array grows to 258.
   */
  public final void write(byte[] data, int offset, int end) {
    if (!enabled) {
      return;
    }
    int extraCapacity = end - offset;
    int bufferLength = buffer.length;
    int requiredLength = count + extraCapacity;
    // Grow to twice the required size so repeated writes rarely reallocate.
    if (bufferLength < requiredLength) {
      buffer = Arrays.copyOf(buffer, requiredLength * 2);
    }
    System.arraycopy(data, offset, buffer, count, extraCapacity);
    count += extraCapacity;
  }
}
