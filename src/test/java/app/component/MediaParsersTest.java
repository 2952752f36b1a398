/*
 * Drives the media parsing code with hand-built byte streams and records the output through Sink,
 * which serves both as the provider readers ask for tracks and as the one track they all write to.
 * Tests cover Dolby Vision codec strings, AC-4 sync-frame reading and sniffing, transport-stream
 * section reassembly with its CRC check, closed-caption extraction from SEI data, a parcelable
 * metadata class, a growable long list, live offset stepping, and Opus packet timing and header
 * parsing.
 */
package app.component;

import static org.junit.Assert.*;

import android.os.Parcel;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import w5.Ac4StreamExtractor;
import w5.BufferedMediaInput;
import w5.FixedSeekMap;
import w5.SectionConsumer;
import w5.SectionPayloadAssembler;
import w5.TimestampCorrector;

@RunWith(RobolectricTestRunner.class)
public class MediaParsersTest {
    /** Records what a reader writes to its tracks. */
    static final class Sink implements TrackSink, TrackProvider {
        final List<TrackFormat> formats = new ArrayList<>();
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final List<long[]> samples = new ArrayList<>();
        int tracks;
        boolean ended;

        /**
         * Every requested track returns this same sink, so the data for all tracks lands in one
         * buffer.
         */
        public TrackSink track(int id, int type) { tracks++; return this; }
        public void endTracks() { ended = true; }
        public void seekMap(FixedSeekMap seekMap) {}
        public void format(TrackFormat format) { formats.add(format); }
        /**
         * Copies exactly length bytes from the reader's current position and then skips past them,
         * so the reader sees its bytes consumed as a real track would.
         */
        public void sampleData(ParsableBytes bytes, int length) {
            data.write(bytes.data, bytes.position, length);
            bytes.skipBytes(length);
        }
        public void sampleMetadata(long timeUs, int flags, int size, int offset, Object crypto) {
            // Keeps only time and size per sample; flags, offset and crypto data go unchecked.
            samples.add(new long[] {timeUs, size});
        }
    }

    /** One AC-4 sync frame of 24 bytes: 48 kHz, frame rate index 7 (960 samples, 20 ms). */
    static byte[] ac4Frame() {
        byte[] frame = new byte[24];
        frame[0] = (byte) 0xAC;
        // 0xAC then 0x40 is the sync word; bytes 2 and 3 hold the frame size, 20, which with those
        // 4 leading bytes gives the 24-byte frame.
        frame[1] = 0x40;
        frame[3] = 20;
        // bitstream_version 01, sequence_counter 0, b_wait_frames 0, fs_index 1, frame_rate_index 0111
        frame[4] = 0x40;
        frame[5] = 0x05;
        frame[6] = (byte) 0xC0;
        return frame;
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    @Test
    public void codecStringParserReadsDolbyVisionConfig() {
        // After the two version bytes come a 7-bit profile and a 6-bit level: 0x10 0x30 yields
        // profile 8 and level 6, which the parser writes with the hev1 prefix.
        assertEquals("hev1.08.06", CodecStringParser.parse(new ParsableBytes(new byte[] {1, 0, 0x10, 0x30})).codecs);
        // 0x0A 0x58 yields profile 5 and level 11, which keeps the dvhe prefix.
        assertEquals("dvhe.05.11", CodecStringParser.parse(new ParsableBytes(new byte[] {1, 0, 0x0A, 0x58})).codecs);
        // 0x0C 0 yields profile 6, for which no codec string is produced.
        assertNull(CodecStringParser.parse(new ParsableBytes(new byte[] {1, 0, 0x0C, 0})));
    }

    @Test
    public void ac4StreamReaderFindsSyncWordAndEmitsFrames() {
        Sink sink = new Sink();
        Ac4StreamReader reader = new Ac4StreamReader("en");
        // With Integer.MIN_VALUE as the first value the track id is just the second one, "0", as
        // asserted below; the caption test shows a "2/10" id when both are set.
        reader.init(sink, new TrackOutputFormat(Integer.MIN_VALUE, 0, 1));
        // Starts a packet at time 0, so the first frame is stamped 0 µs and later frames count up
        // from there.
        reader.packetStarted(0, 4);
        byte[] frame = ac4Frame();
        // The leading 1, 0xAC, 7 are junk: the lone 0xAC is not followed by 0x40 or 0x41, so the
        // reader must drop all three and lock on at the real frame.
        reader.consume(new ParsableBytes(concat(new byte[] {1, (byte) 0xAC, 7}, frame, frame)));
        // The format comes from the first frame header and is sent once even though two frames
        // follow.
        assertEquals(1, sink.formats.size());
        TrackFormat format = sink.formats.get(0);
        assertEquals("audio/ac4", format.sampleMimeType);
        assertEquals(48000, format.sampleRate);
        assertEquals("en", format.language);
        assertEquals("0", format.id);
        // Only frame bytes reach the sink, with the junk excluded.
        assertArrayEquals(concat(frame, frame), sink.data.toByteArray());
        assertEquals(2, sink.samples.size());
        // The second frame is stamped 20000 µs, one 20 ms frame after the first, and its size
        // covers all 24 bytes, sync word and size field included.
        assertArrayEquals(new long[] {20000, 24}, sink.samples.get(1));
    }

    @Test
    public void ac4StreamReaderIgnoresBytesWithoutSyncWord() {
        Sink sink = new Sink();
        Ac4StreamReader reader = new Ac4StreamReader(null);
        reader.init(sink, new TrackOutputFormat(1, 5, 1));
        // No 0xAC here is followed by 0x40 or 0x41, so no frame ever starts and no format is sent.
        reader.consume(new ParsableBytes(new byte[] {(byte) 0xAC, 0x42, 0x40, (byte) 0xAC, 0, 0x41}));
        assertTrue(sink.formats.isEmpty());
        assertEquals(0, sink.data.size());
    }

    @Test
    public void ac4ExtractorSniffsAndReadsSyncFrames() {
        byte[] frame = ac4Frame();
        byte[] stream = concat(frame, frame, frame, frame);
        Ac4StreamExtractor extractor = new Ac4StreamExtractor();
        // Sniffing reads its own input, so the extractor later reads a fresh input from the start.
        assertTrue(extractor.sniff(new BufferedMediaInput(stream)));
        Sink sink = new Sink();
        extractor.init(sink);
        // The track list is already ended after init, before any data is read.
        assertTrue(sink.ended);
        BufferedMediaInput input = new BufferedMediaInput(stream);
        // 0 means reading may continue; -1 reports the end of the input.
        assertEquals(0, extractor.read(input, null));
        assertEquals(-1, extractor.read(input, null));
        assertEquals(4, sink.samples.size());
        assertEquals(stream.length, sink.data.size());
    }

    @Test
    public void ac4ExtractorRejectsStreamWithoutSyncWord() {
        // 9000 zero bytes contain no sync word, so the sniff gives up.
        assertFalse(new Ac4StreamExtractor().sniff(new BufferedMediaInput(new byte[9000])));
    }

    static byte[] sectionWithCrc(byte[] body) {
        // Bit-by-bit, most significant bit first, CRC-32 with polynomial 0x04C11DB7, an all-ones
        // start and no final inversion, as MPEG transport stream sections use; appending it
        // big-endian lets a check over the whole section pass.
        int crc = -1;
        for (byte b : body) {
            for (int bit = 7; bit >= 0; bit--) {
                boolean top = ((crc >>> 31) ^ ((b >> bit) & 1)) != 0;
                crc = top ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        return concat(body, new byte[] {(byte) (crc >>> 24), (byte) (crc >>> 16), (byte) (crc >>> 8), (byte) crc});
    }

    static List<byte[]> assemble(byte[] section) {
        List<byte[]> got = new ArrayList<>();
        // The consumer copies each delivered section from position to limit, exactly the bytes it
        // was handed.
        SectionPayloadAssembler assembler = new SectionPayloadAssembler(new SectionConsumer() {
            public void init(TimestampCorrector c, TrackProvider o, TrackOutputFormat t) {}
            public void consume(ParsableBytes s) { got.add(Arrays.copyOfRange(s.data, s.position, s.limit)); }
        });
        assembler.init(new TimestampCorrector(), new Sink(), new TrackOutputFormat(Integer.MIN_VALUE, 0, 1));
        // The leading 0 is the pointer field, so the section starts right after it in the first
        // packet.
        byte[] packet = concat(new byte[] {0}, section);
        // Split over two packets: the first starts the payload unit, the second carries the rest.
        assembler.consume(new ParsableBytes(Arrays.copyOf(packet, 6)), 1);
        assembler.consume(new ParsableBytes(Arrays.copyOfRange(packet, 6, packet.length)), 0);
        return got;
    }

    @Test
    public void sectionAssemblerChecksCrc() {
        // A PAT: table 0, long section of 13 bytes after the length field, one program 1 on PID 0x100.
        byte[] body = {0, (byte) 0xB0, 13, 0, 1, (byte) 0xC1, 0, 0, 0, 1, (byte) 0xE1, 0};
        // The 12-byte body leaves 9 bytes after the length field, and the 4 CRC bytes complete the
        // 13 declared.
        byte[] section = sectionWithCrc(body);
        List<byte[]> got = assemble(section);
        assertEquals(1, got.size());
        // The section is delivered without its 4 CRC bytes, equal to the body.
        assertArrayEquals(body, got.get(0));
        // Flipping one bit of the eighth byte breaks the CRC, so the same split delivers nothing.
        section[7] ^= 1;
        assertTrue(assemble(section).isEmpty());
    }

    @Test
    public void closedCaptionTracksCreateTracksAndCopyCcData() {
        FormatBuilder b = new FormatBuilder();
        b.sampleMimeType = "application/cea-608";
        b.language = "de";
        ClosedCaptionTracks tracks = new ClosedCaptionTracks(Arrays.asList(new TrackFormat(b)));
        Sink sink = new Sink();
        tracks.createTracks(sink, new TrackOutputFormat(2, 10, 1));
        // The id joins the two values as "2/10", and the language is copied from the given format.
        assertEquals("2/10", sink.formats.get(0).id);
        assertEquals("de", sink.formats.get(0).language);
        // SEI payload type 4, size 16: country 0xB5, provider 49, "GA94", type 3, cc_count 2, em_data, 6 cc bytes.
        byte[] sei = {4, 16, (byte) 0xB5, 0, 49, 'G', 'A', '9', '4', 3, 0x42, (byte) 0xFF, 1, 2, 3, 4, 5, 6, (byte) 0x80};
        tracks.consume(1000, new ParsableBytes(sei));
        // Only the six cc bytes after the header go out, as one sample at the given time of 1000
        // with size 6.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, sink.data.toByteArray());
        assertArrayEquals(new long[] {1000, 6}, sink.samples.get(0));
    }

    @Test(expected = IllegalArgumentException.class)
    public void closedCaptionTracksRejectOtherMimeType() {
        FormatBuilder b = new FormatBuilder();
        b.sampleMimeType = "text/vtt";
        // A text/vtt format is not a caption type these tracks accept, so createTracks throws.
        new ClosedCaptionTracks(Arrays.asList(new TrackFormat(b))).createTracks(new Sink(), new TrackOutputFormat(1, 1, 1));
    }

    @Test
    public void motionPhotoMetadataGoesThroughParcel() {
        MotionPhotoMetadata metadata = new MotionPhotoMetadata(1, 2, 3, 4, 5);
        Parcel parcel = Parcel.obtain();
        metadata.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MotionPhotoMetadata back = MotionPhotoMetadata.CREATOR.createFromParcel(parcel);
        // A parcel round trip keeps all five values, so the copy is equal and has the same hash.
        assertEquals(metadata, back);
        assertEquals(metadata.hashCode(), back.hashCode());
        // Changing only the last value breaks equality, so that value takes part in equals.
        assertNotEquals(metadata, new MotionPhotoMetadata(1, 2, 3, 4, 6));
    }

    @Test
    public void longArrayListGrowsAndChecksIndex() {
        LongArrayList list = new LongArrayList();
        for (long i = 0; i < 40; i++) list.add(i * 3);
        assertEquals(40, list.size);
        // The last value is 39 * 3 = 117.
        assertEquals(117, list.get(39));
        try {
            // Index 40 equals the size, one past the end, so the list rejects it rather than
            // reading unused capacity.
            list.get(40);
            fail();
        } catch (IndexOutOfBoundsException e) {
            assertEquals("Invalid index 40, size is 40", e.getMessage());
        }
    }

    @Test
    public void livePlaybackSpeedControllerClampsAndStepsTargetOffset() {
        LivePlaybackSpeedController c = new LivePlaybackSpeedController(0, 500);
        c.fallbackTargetLiveOffsetUs = 3000;
        c.minTargetLiveOffsetUs = 4000;
        c.maxTargetLiveOffsetUs = 5000;
        // The fallback of 3000 is below the minimum, so the target is clamped up to 4000.
        c.updateTargetOffset();
        assertEquals(4000, c.getCurrentTargetOffsetUs());
        c.advanceTargetOffset();
        // Each advance adds 500 here.
        assertEquals(4500, c.getCurrentTargetOffsetUs());
        c.advanceTargetOffset();
        c.advanceTargetOffset();
        // The second advance reaches 5000; the third would give 5500 but is held at the maximum.
        assertEquals(5000, c.getCurrentTargetOffsetUs());
    }

    @Test
    public void opusReaderTimesPacketsFromTheirTocByteAndReadsItsHeaders() throws Exception {
        OpusReader reader = new OpusReader();
        // TOC byte 0x08 is config 1, a 20 ms frame, with code 0 for one frame: 960 samples at 48
        // kHz.
        assertEquals(960, reader.getPacketDuration(new ParsableBytes(new byte[]{0x08})));
        // Code 3 in 0x0B takes the frame count from the next byte, 3, so three 20 ms frames give
        // 2880.
        assertEquals(2880, reader.getPacketDuration(new ParsableBytes(new byte[]{0x0B, 0x03})));
        // Config 16 in 0x80 is a 2.5 ms frame, so 120 samples.
        assertEquals(120, reader.getPacketDuration(new ParsableBytes(new byte[]{(byte) 0x80})));

        // OpusHead (RFC 7845): version 1, 2 channels, pre-skip 312, 48 kHz input, no gain, mapping family 0.
        byte[] head = concat("OpusHead".getBytes(), new byte[] {1, 2, 0x38, 0x01, (byte) 0x80, (byte) 0xBB, 0, 0, 0, 0, 0});
        t1.ValueHolder setup = new t1.ValueHolder();
        // Pre-skip 0x0138 = 312 and rate 0xBB80 = 48000 are stored little-endian.
        assertTrue(reader.readHeaders(new ParsableBytes(head), 0, setup));
        TrackFormat format = (TrackFormat) setup.value;
        assertEquals("audio/opus", format.sampleMimeType);
        assertEquals(2, format.channelCount);
        assertEquals(48000, format.sampleRate);
        // The whole OpusHead packet is kept as the first initialization entry.
        assertArrayEquals(head, (byte[]) format.initializationData.get(0));
        // The second entry is the pre-skip in nanoseconds, 312 * 1e9 / 48000 = 6500000, in native
        // byte order.
        assertEquals(312 * 1000000000L / 48000, java.nio.ByteBuffer.wrap((byte[]) format.initializationData.get(1))
                .order(java.nio.ByteOrder.nativeOrder()).getLong());

        // OpusTags: vendor "v", one comment.
        byte[] tags = concat("OpusTags".getBytes(), new byte[] {1, 0, 0, 0, 'v', 1, 0, 0, 0, 7, 0, 0, 0}, "TITLE=x".getBytes());
        // The same holder is reused, and after the tags it holds a format carrying the comment as
        // metadata.
        assertTrue(reader.readHeaders(new ParsableBytes(tags), 0, setup));
        assertEquals(Arrays.asList("TITLE=x"), ((MetadataEntries) ((TrackFormat) setup.value).metadata).entries);
        // An ordinary audio packet starting with TOC 0x08 is not a header, so readHeaders returns
        // false.
        assertFalse(reader.readHeaders(new ParsableBytes(new byte[] {0x08, 0, 0, 0, 0, 0, 0, 0}), 0, setup));
    }
}
