/*
 * Builds a codec string from a few bytes of a reader, or returns null for unsupported profiles. It
 * skips 2 bytes, takes a 7-bit profile and 1 level bit from the next byte, and 5 more level bits
 * from the top of the byte after. It then joins prefix, profile and level. Example: bytes 0x0A and
 * 0x30 give profile 5 and level 6, so "dvhe.05.06".
 */
package app.component;

public final class CodecStringParser {
    public final String codecs;

    public static CodecStringParser parse(ParsableBytes reader) {
        reader.skipBytes(2);
        int header = reader.readUnsignedByte();
        int profile = header >> 1;
        int levelHighBit = header & 1;
        int levelLowBits = reader.readUnsignedByte() >> 3;
        // The profile selects the codec prefix; other profiles are not supported.
        String prefix;
        // Profiles 4, 5 and 7 map to "dvhe", 8 to "hev1" and 9 to "avc3". Any other profile
        // returns null.
        if (profile != 4 && profile != 5 && profile != 7) {
            if (profile == 8) {
                prefix = "hev1";
            } else {
                if (profile != 9) {
                    return null;
                }
                prefix = "avc3";
            }
        } else {
            prefix = "dvhe";
        }
        // The level is 6 bits, from 0 to 63. Levels below 10 get a leading zero, so 6 becomes
        // ".06", while 12 stays ".12".
        int level = levelLowBits | levelHighBit << 5;
        String codecs = new StringBuilder().append(prefix).append(".0").append(profile).append(level >= 10 ? "." : ".0").append(level)
                .toString();
        return new CodecStringParser(codecs);
    }

    public CodecStringParser(String codecs) {
        this.codecs = codecs;
    }
}
