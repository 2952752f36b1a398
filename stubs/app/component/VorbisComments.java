// Stands in for the media library's Vorbis comment reader (the OpusTags / Vorbis comment layout).
package app.component;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Skips the 7-byte packet header without checking it and ignores hasFramingBit, whereas the media
 * library checks both and throws a ParserException when either does not match.
 */
public final class VorbisComments {
    public Object comments;

    public static VorbisComments readHeader(ParsableBytes packet, boolean hasPacketType, boolean hasFramingBit) {
        if (hasPacketType) {
            packet.skipBytes(7);
        }
        packet.skipBytes(readLength(packet));
        String[] comments = new String[readLength(packet)];
        for (int i = 0; i < comments.length; i++) {
            byte[] text = new byte[readLength(packet)];
            packet.readBytes(text, 0, text.length);
            comments[i] = new String(text, StandardCharsets.UTF_8);
        }
        VorbisComments header = new VorbisComments();
        header.comments = comments;
        return header;
    }

    private static int readLength(ParsableBytes packet) {
        byte[] b = new byte[4];
        packet.readBytes(b, 0, 4);
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }

    public static MetadataEntries parse(List comments) {
        List<String> entries = new ArrayList<>();
        for (Object comment : comments) {
            if (((String) comment).indexOf('=') > 0) {
                entries.add((String) comment);
            }
        }
        return entries.isEmpty() ? null : new MetadataEntries(entries);
    }
}
