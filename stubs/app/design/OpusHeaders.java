// Stands in for the media library's Opus helpers (RFC 6716 TOC byte, RFC 7845 OpusHead).
package app.design;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class OpusHeaders {
    public static long getPacketDurationUs(byte first, byte second) {
        int toc = first & 0xFF;
        int code = toc & 3;
        int frames = code == 0 ? 1 : code == 3 ? second & 0x3F : 2;
        int config = toc >> 3;
        int size = config & 3;
        long frameUs = config >= 16 ? 2500L << size : config >= 12 ? 10000L << (size & 1) : size == 3 ? 60000L : 10000L << size;
        return frames * frameUs;
    }

    public static List buildInitializationData(byte[] header) {
        int preSkipSamples = (header[11] & 0xFF) << 8 | (header[10] & 0xFF);
        List data = new ArrayList();
        data.add(header);
        data.add(nanos(preSkipSamples * 1000000000L / 48000));
        data.add(nanos(80000000L));
        return data;
    }

    private static byte[] nanos(long value) {
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
    }
}
