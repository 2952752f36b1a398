package app.component;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ZipEndLocator {
    public static void requireLittleEndian(ByteBuffer byteBuffer) {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    // Searches the tail of the file for the end-of-central-directory record.
    public static Pair findCentralDirectory(RandomAccessFile randomAccessFile, int i) throws IOException {
        long length = randomAccessFile.length();
        if (length < 22) {
            return null;
        }
        ByteBuffer allocate = ByteBuffer.allocate((((int) Math.min(i, length - 22)) + 22) & (-1));
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        long capacity = length - allocate.capacity();
        randomAccessFile.seek(capacity);
        randomAccessFile.readFully(allocate.array(), allocate.arrayOffset(), allocate.capacity());
        requireLittleEndian(allocate);
        int i4 = -1;
        int capacity2 = allocate.capacity();
        if (capacity2 >= 22) {
            capacity2 -= 22;
            int min = Math.min(capacity2, 65535);
            for (int i3 = 0; i3 <= min; i3++) {
                int offset = capacity2 - i3;
                // 101010256 is the record signature; the comment length must match the distance to the end
                if (allocate.getInt(offset) == 101010256 && (char) allocate.getShort(offset + 20) == i3) {
                    i4 = offset;
                    break;
                }
            }
        }
        if (i4 == -1) {
            return null;
        }
        ((Buffer) allocate).position(i4);
        ByteBuffer slice = allocate.slice();
        slice.order(ByteOrder.LITTLE_ENDIAN);
        return Pair.create(slice, Long.valueOf(capacity + i4));
    }
}
