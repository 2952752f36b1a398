/*
 * Ogg stream reader for Opus audio. readHeaders takes packets in stream order. An OpusHead packet
 * builds the track format: Opus MIME type, 48000 Hz, and the channel count from the header. An
 * OpusTags packet merges parsed comments into that format once. The first packet of any other kind
 * ends header reading by returning false. getPacketDuration converts a packet's first bytes into a
 * granule count.
 */
package app.component;

import com.google.android.gms.internal.ads.zzcd;

import java.util.Arrays;
import java.util.List;

import app.design.OpusHeaders;
import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;
import common.Checks;
import t1.ValueHolder;

public final class OpusReader extends OggStreamReader {
    public static final byte[] OPUS_HEAD = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};
    public static final byte[] OPUS_TAGS = {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};
    public boolean headerRead;

    /**
     * Only peeks at the packet: the read position is restored, so a failed match leaves the packet
     * ready for the next check.
     */
    public static boolean matchesHeader(ParsableBytes packet, byte[] expectedHeader) {
        int limit = packet.limit;
        int position = packet.position;
        if (limit - position < 8) {
            return false;
        }
        byte[] header = new byte[8];
        packet.readBytes(header, 0, 8);
        packet.setPosition(position);
        return Arrays.equals(header, expectedHeader);
    }

    @Override
    public final long getPacketDuration(ParsableBytes packet) {
        byte[] data = packet.data;
        // A one-byte packet passes 0 as the second byte.
        return convertTimeToGranule(OpusHeaders.getPacketDurationUs(data[0], data.length > 1 ? data[1] : (byte) 0));
    }

    @Override
    @EnsuresNonNullIf(expression = {"#3.format"}, result = false)
    public final boolean readHeaders(ParsableBytes packet, long position, ValueHolder setupData) throws zzcd {
        int channelCount;
        if (matchesHeader(packet, OPUS_HEAD)) {
            byte[] headerData = Arrays.copyOf(packet.data, packet.limit);
            // Byte 9 of the identification header is read unsigned as the channel count.
            channelCount = headerData[9] & 255;
            List initializationData = OpusHeaders.buildInitializationData(headerData);
            // A format that is already set is kept, and true still lets header reading continue.
            if (((TrackFormat) setupData.value) != null) {
                return true;
            }
            FormatBuilder builder = new FormatBuilder();
            builder.sampleMimeType = "audio/opus";
            builder.channelCount = channelCount;
            builder.sampleRate = 48000;
            builder.initializationData = initializationData;
            setupData.value = new TrackFormat(builder);
            return true;
        }
        if (matchesHeader(packet, OPUS_TAGS)) {
            // The tags packet must come after the identification header, so a format has to exist
            // here.
            Checks.checkNotNull((TrackFormat) setupData.value);
            // headerRead makes the tag merge happen once, until resetState clears it.
            if (this.headerRead) {
                return true;
            }
            this.headerRead = true;
            packet.skipBytes(8);
            MetadataEntries metadata = VorbisComments.parse(FixedList.copyOf(((String[]) VorbisComments.readHeader(packet, false, false).comments)));
            if (metadata == null) {
                return true;
            }
            TrackFormat format = (TrackFormat) setupData.value;
            FormatBuilder builder = new FormatBuilder(format);
            builder.metadata = metadata.appendedFrom(((TrackFormat) setupData.value).metadata);
            setupData.value = new TrackFormat(builder);
            return true;
        }
        // Audio data before any OpusHead fails this check; otherwise false marks the headers as
        // done.
        Checks.checkNotNull((TrackFormat) setupData.value);
        return false;
    }

    @Override
    public final void resetState(boolean headerData) {
        super.resetState(headerData);
        if (headerData) {
            this.headerRead = false;
        }
    }
}
