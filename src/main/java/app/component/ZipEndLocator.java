/*
 * Finds the end-of-central-directory record of a zip file by reading only the file's tail, where
 * that record and its trailing comment must sit. findCentralDirectory scans that tail backwards
 * and returns a little-endian view starting at the record, paired with the record's absolute file
 * offset, or null when no matching record is found.
 */
package app.component;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ZipEndLocator {
    /**
     * Every multi-byte read below relies on little-endian order, so any other order is refused.
     */
    public static void requireLittleEndian(ByteBuffer byteBuffer) {
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    // Searches the tail of the file for the end-of-central-directory record.
    public static Pair findCentralDirectory(RandomAccessFile randomAccessFile, int maxCommentSize) throws IOException {
        long length = randomAccessFile.length();
        // The fixed part of the record is 22 bytes, so a shorter file cannot contain one.
        if (length < 22) {
            return null;
        }
        // Reads the fixed record size plus up to maxCommentSize bytes of comment, never more than
        // the file holds; for a 100-byte file and a limit of 65535 this is min(65535, 78) + 22 =
        // 100 bytes.
        ByteBuffer buffer = ByteBuffer.allocate((((int) Math.min(maxCommentSize, length - 22)) + 22) & (-1));
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer ends exactly at the end of the file, so buffer positions plus this offset
        // give file positions.
        long bufferOffset = length - buffer.capacity();
        randomAccessFile.seek(bufferOffset);
        randomAccessFile.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        requireLittleEndian(buffer);
        int recordOffset = -1;
        // The last place a record could start is 22 bytes before the buffer's end, which matches a
        // comment length of zero.
        int lastRecordStart = buffer.capacity();
        if (lastRecordStart >= 22) {
            lastRecordStart -= 22;
            // The comment length field holds 16 bits, so no candidate lies more than 65535 bytes
            // before the last possible start.
            int maxCommentLength = Math.min(lastRecordStart, 65535);
            for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
                int offset = lastRecordStart - commentLength;
                // 101010256 is the record signature; the comment length must match the distance to the end
                if (buffer.getInt(offset) == 101010256 && (char) buffer.getShort(offset + 20) == commentLength) {
                    recordOffset = offset;
                    break;
                }
            }
        }
        // No candidate whose signature and comment length both match means the file has no
        // readable record in the scanned tail.
        if (recordOffset == -1) {
            return null;
        }
        ((Buffer) buffer).position(recordOffset);
        // The slice begins at the record and runs through the comment to the end of the file, and
        // it is set to little-endian before being returned.
        ByteBuffer slice = buffer.slice();
        slice.order(ByteOrder.LITTLE_ENDIAN);
        // Absolute offset example: with bufferOffset 0 and a record found at buffer position 78,
        // the pair holds file offset 78.
        return Pair.create(slice, Long.valueOf(bufferOffset + recordOffset));
    }
}
