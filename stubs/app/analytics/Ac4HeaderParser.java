// Stands in for ExoPlayer's Ac4Util sync-frame parser (ETSI TS 103 190 sync frame and TOC start).
package app.analytics;

import app.component.Ac4HeaderInfo;
import app.component.ByteWrapper;

public final class Ac4HeaderParser {
    private static final int[] SAMPLE_COUNTS_48K = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    public static Ac4HeaderInfo parse(ByteWrapper data) {
        int syncWord = data.readBits(16);
        int frameSize = data.readBits(16);
        int headerSize = 4;
        if (frameSize == 0xFFFF) {
            frameSize = data.readBits(24);
            headerSize = 7;
        }
        frameSize += headerSize;
        if (syncWord == 0xAC41) {
            frameSize += 2;
        }
        if (data.readBits(2) == 3) {
            readVariableBits(data, 2);
        }
        // The sequence counter is skipped here; ExoPlayer's Ac4Util reads it and, at 48 kHz, adds
        // one to some sample counts by its value modulo 5.
        data.skipBits(10);
        if (data.readBits(1) == 1 && data.readBits(3) > 0) {
            data.skipBits(2);
        }
        int sampleRate = data.readBits(1) == 1 ? 48000 : 44100;
        int frameRateIndex = data.readBits(4);
        int sampleCount = 0;
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = 2048;
        } else if (sampleRate == 48000 && frameRateIndex < SAMPLE_COUNTS_48K.length) {
            sampleCount = SAMPLE_COUNTS_48K[frameRateIndex];
        }
        return new Ac4HeaderInfo(sampleRate, frameSize, sampleCount);
    }

    private static int readVariableBits(ByteWrapper data, int bits) {
        int value = 0;
        while (true) {
            value += data.readBits(bits);
            if (data.readBits(1) == 0) {
                return value;
            }
            value = (value + 1) << bits;
        }
    }
}
