/*
 * Splits an AC-4 byte stream into samples with a three-state machine run by consume: state 0 scans
 * for a two-byte sync word, state 1 gathers a 16-byte header, and state 2 copies the rest of the
 * frame to the output. init must run before consume, because consume requires the output track it
 * creates. packetStarted supplies the timestamp that each finished sample is stamped with, and
 * seek returns the reader to sync search.
 */
package app.component;

import common.Checks;

public final class Ac4StreamReader implements Reader {
    public final String language;
    public String formatId;
    public TrackSink output;
    public long sampleDurationUs;
    public TrackFormat sampleFormat;
    public int sampleSize;
    /**
     * 0 searches for sync, 1 fills the header, 2 copies frame bytes; consume moves through these
     * in order and seek resets to 0.
     */
    public int state = 0;
    public final ByteWrapper headerBytes = new ByteWrapper(new byte[16], 16);
    /**
     * Header bytes are written through headerWrapper's array and parsed through headerBytes, which
     * supplied that array.
     */
    public final ParsableBytes headerWrapper = new ParsableBytes(this.headerBytes.data);
    /**
     * Bytes of the current header or frame seen so far; it keeps counting past the 16 header
     * bytes, so in state 2 it is compared with the full frame size.
     */
    public int bytesRead = 0;
    /**
     * Kept across consume calls so that a sync word split between two buffers is still found.
     */
    public boolean lastByteWasAC = false;
    /**
     * This value marks "no time known"; while it holds, finished samples get no metadata.
     */
    public long timeUs = -9223372036854775807L;

    public Ac4StreamReader(String language) {
        this.language = language;
    }

    @Override // app.component.Reader
    public final void init(TrackProvider extractorOutput, TrackOutputFormat trackOutputFormat) {
        trackOutputFormat.generateNewId();
        this.formatId = trackOutputFormat.getFormatId();
        this.output = extractorOutput.track(trackOutputFormat.getTrackId(), 1);
    }

    @Override // app.component.Reader
    public final void packetStarted(long pesTimeUs, int flags) {
        // An unknown packet time keeps the running timestamp, which then continues from the
        // previous sample's end.
        if (pesTimeUs != -9223372036854775807L) {
            this.timeUs = pesTimeUs;
        }
    }

    @Override // app.component.Reader
    public final void consume(ParsableBytes parsableByteArray) {
        Checks.checkNotNull(this.output);
        while (parsableByteArray.position < parsableByteArray.limit) {
            int currentState = this.state;
            if (currentState != 0) {
                if (currentState == 1) {
                    byte[] headerData = this.headerWrapper.data;
                    // Takes only what is still missing from the 16-byte header, so a header split
                    // over several buffers is completed across calls.
                    int bytesToRead = Math.min(parsableByteArray.limit - parsableByteArray.position, 16 - this.bytesRead);
                    parsableByteArray.readBytes(headerData, this.bytesRead, bytesToRead);
                    int headerBytesRead = this.bytesRead + bytesToRead;
                    this.bytesRead = headerBytesRead;
                    if (headerBytesRead == 16) {
                        this.headerBytes.setPosition(0);
                        Ac4HeaderInfo headerInfo = app.analytics.Ac4HeaderParser.parse(this.headerBytes);
                        TrackFormat format = this.sampleFormat;
                        // A new format is published only when the sample rate or MIME type differs
                        // or none exists yet, so repeated identical headers do not re-announce the
                        // format.
                        if (format == null || format.channelCount != 2 || headerInfo.sampleRate != format.sampleRate || !"audio/ac4".equals(format.sampleMimeType)) {
                            FormatBuilder formatBuilder = new FormatBuilder();
                            formatBuilder.id = this.formatId;
                            formatBuilder.sampleMimeType = "audio/ac4";
                            formatBuilder.channelCount = 2;
                            formatBuilder.sampleRate = headerInfo.sampleRate;
                            formatBuilder.language = this.language;
                            TrackFormat format2 = new TrackFormat(formatBuilder);
                            this.sampleFormat = format2;
                            this.output.format(format2);
                        }
                        // The frame size covers the 16 header bytes as well, since those are
                        // already written and state 2 continues counting from 16.
                        this.sampleSize = headerInfo.frameSize;
                        // Samples per frame over sample rate, in microseconds; for example 2048
                        // samples at 48000 Hz gives 2048000000 / 48000 = 42666 us, with the
                        // remainder dropped.
                        this.sampleDurationUs = (headerInfo.sampleCount * 1000000L) / this.sampleFormat.sampleRate;
                        this.headerWrapper.setPosition(0);
                        // The buffered header is sent as the start of the sample, and the frame
                        // body follows in state 2.
                        this.output.sampleData(this.headerWrapper, 16);
                        this.state = 2;
                    }
                } else {
                    // Never copies past the end of the current frame, so bytes of the next frame
                    // stay in the buffer for the sync search.
                    int bytesToWrite = Math.min(parsableByteArray.limit - parsableByteArray.position, this.sampleSize - this.bytesRead);
                    this.output.sampleData(parsableByteArray, bytesToWrite);
                    int sampleBytesRead = this.bytesRead + bytesToWrite;
                    this.bytesRead = sampleBytesRead;
                    int size = this.sampleSize;
                    if (sampleBytesRead == size) {
                        long sampleTimeUs = this.timeUs;
                        // Without a known time the sample data is written but not committed with
                        // metadata, and the timestamp is not advanced.
                        if (sampleTimeUs != -9223372036854775807L) {
                            this.output.sampleMetadata(sampleTimeUs, 1, size, 0, null);
                            this.timeUs += this.sampleDurationUs;
                        }
                        this.state = 0;
                    }
                }
            } else {
                // Looks for the sync word 0xAC40 or 0xAC41.
                while (true) {
                    if (parsableByteArray.limit - parsableByteArray.position <= 0) {
                        break;
                    } else if (!this.lastByteWasAC) {
                        // Any byte is consumed here; only the marker value arms the check on the
                        // next byte.
                        this.lastByteWasAC = parsableByteArray.readUnsignedByte() == 172;
                    } else {
                        int nextByte = parsableByteArray.readUnsignedByte();
                        this.lastByteWasAC = nextByte == 172;
                        // A repeated marker byte keeps lastByteWasAC set, so in a run of marker
                        // bytes the last one still pairs with a following second sync byte.
                        if (nextByte == 64 || nextByte == 65) {
                            this.state = 1;
                            byte[] syncBytes = this.headerWrapper.data;
                            syncBytes[0] = -84;
                            syncBytes[1] = (byte) (nextByte != 65 ? 64 : 65);
                            // The two sync bytes are written back into the header buffer, so state
                            // 1 only has to read the remaining 14.
                            this.bytesRead = 2;
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override // app.component.Reader
    public final void packetFinished() {
    }

    @Override // app.component.Reader
    public final void seek() {
        // The sample format is kept, so after a seek a header with the same rate publishes no new
        // format.
        this.state = 0;
        this.bytesRead = 0;
        this.lastByteWasAC = false;
        this.timeUs = -9223372036854775807L;
    }
}
