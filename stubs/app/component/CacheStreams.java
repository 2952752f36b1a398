// Stands in for Volley's DiskBasedCache readers: little-endian ints and longs, strings as length then UTF-8.
package app.component;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CacheStreams {
    private static int read(CacheInputStream stream) throws IOException {
        int b = stream.read();
        if (b == -1) {
            throw new EOFException();
        }
        return b;
    }

    public static int readInt(CacheInputStream stream) throws IOException {
        return (int) readBytes(stream, 4);
    }

    public static long readLong(CacheInputStream stream) throws IOException {
        return readBytes(stream, 8);
    }

    private static long readBytes(CacheInputStream stream, int count) throws IOException {
        long value = 0;
        for (int i = 0; i < count; i++) {
            value |= (long) read(stream) << (8 * i);
        }
        return value;
    }

    /**
     * Volley checks this length against the bytes left, but here it is only cast to int, so a bad
     * length fails at allocation.
     */
    public static String readString(CacheInputStream stream) throws IOException {
        byte[] bytes = new byte[(int) readLong(stream)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) read(stream);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
