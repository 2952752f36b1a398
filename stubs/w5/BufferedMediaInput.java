// Stands in for ExoPlayer's DefaultExtractorInput, over bytes held in memory: reads and peeks ahead.
package w5;

public final class BufferedMediaInput implements MediaInput {
    private final byte[] data;
    private int position;
    public int peekPosition;

    public BufferedMediaInput(byte[] data) {
        this.data = data;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (position >= data.length) {
            return -1;
        }
        int count = Math.min(length, data.length - position);
        System.arraycopy(data, position, buffer, offset, count);
        position += count;
        peekPosition = 0;
        return count;
    }

    public boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, position + peekPosition - length, buffer, offset, length);
        return true;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        if (position + peekPosition + length > data.length) {
            if (allowEndOfInput) {
                return false;
            }
            // Running past the held bytes throws IllegalStateException here, where ExoPlayer's
            // DefaultExtractorInput throws EOFException.
            throw new IllegalStateException("End of input");
        }
        peekPosition += length;
        return true;
    }
}
