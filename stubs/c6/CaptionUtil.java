// Stands in for ExoPlayer's CeaUtil: copies the CEA-608/708 cc_data of SEI messages (ATSC A/53) to caption outputs.
package c6;

import app.component.ParsableBytes;
import app.component.TrackSink;

public final class CaptionUtil {
    public static void consume(long timeUs, ParsableBytes sei, TrackSink[] outputs) {
        while (sei.limit - sei.position > 1) {
            int payloadType = readSize(sei);
            int payloadSize = readSize(sei);
            int next = sei.position + payloadSize;
            // A malformed payload silently skips the rest of the buffer here, while ExoPlayer also
            // logs a warning.
            if (payloadSize == -1 || payloadSize > sei.limit - sei.position) {
                next = sei.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = sei.readUnsignedByte();
                int providerCode = sei.readUnsignedShort();
                int userIdentifier = providerCode == 49 ? sei.readInt() : 0;
                int userDataTypeCode = sei.readUnsignedByte();
                if (providerCode == 47) {
                    sei.skipBytes(1);
                }
                boolean captions = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                if (providerCode == 49) {
                    captions &= userIdentifier == 0x47413934;
                }
                if (captions) {
                    consumeCcData(timeUs, sei, outputs);
                }
            }
            sei.setPosition(next);
        }
    }

    private static void consumeCcData(long timeUs, ParsableBytes data, TrackSink[] outputs) {
        int first = data.readUnsignedByte();
        if ((first & 0x40) == 0) {
            return;
        }
        data.skipBytes(1);
        int length = (first & 0x1F) * 3;
        int start = data.position;
        for (TrackSink output : outputs) {
            data.setPosition(start);
            output.sampleData(data, length);
            if (timeUs != -9223372036854775807L) {
                output.sampleMetadata(timeUs, 1, length, 0, null);
            }
        }
    }

    private static int readSize(ParsableBytes data) {
        int value = 0;
        int b;
        do {
            if (data.limit == data.position) {
                return -1;
            }
            b = data.readUnsignedByte();
            value += b;
        } while (b == 255);
        return value;
    }
}
