// Stands in for ExoPlayer's ParsableBitArray: reads big-endian bit fields from a byte array.
package app.component;

public final class ByteWrapper {
    public final byte[] data;
    public final int limit;
    public int bitPosition;

    public ByteWrapper(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    /**
     * Nothing here checks the position against limit, unlike ParsableBitArray, which checks its
     * offset.
     */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = value << 1 | (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
        }
        return value;
    }
}
