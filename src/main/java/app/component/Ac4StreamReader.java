package app.component;

import common.Checks;

public final class Ac4StreamReader implements Reader {
    public final String language;
    public String formatId;
    public TrackSink output;
    public long sampleDurationUs;
    public TrackFormat sampleFormat;
    public int sampleSize;
    public int state = 0;
    public final ByteWrapper headerBytes = new ByteWrapper(new byte[16], 16);
    public final ParsableBytes headerWrapper = new ParsableBytes(this.headerBytes.data);
    public int bytesRead = 0;
    public boolean lastByteWasAC = false;
    public long timeUs = -9223372036854775807L;

    public Ac4StreamReader(String str) {
        this.language = str;
    }

    @Override // app.component.Reader
    public final void init(TrackProvider extractorOutput, TrackOutputFormat trackOutputFormat) {
        trackOutputFormat.generateNewId();
        this.formatId = trackOutputFormat.getFormatId();
        this.output = extractorOutput.track(trackOutputFormat.getTrackId(), 1);
    }

    @Override // app.component.Reader
    public final void packetStarted(long j, int i) {
        if (j != -9223372036854775807L) {
            this.timeUs = j;
        }
    }

    @Override // app.component.Reader
    public final void consume(ParsableBytes parsableByteArray) {
        Checks.checkNotNull(this.output);
        while (parsableByteArray.position < parsableByteArray.limit) {
            int i = this.state;
            if (i != 0) {
                if (i == 1) {
                    byte[] bArr2 = this.headerWrapper.data;
                    int min = Math.min(parsableByteArray.limit - parsableByteArray.position, 16 - this.bytesRead);
                    parsableByteArray.readBytes(bArr2, this.bytesRead, min);
                    int i3 = this.bytesRead + min;
                    this.bytesRead = i3;
                    if (i3 == 16) {
                        this.headerBytes.setPosition(0);
                        Ac4HeaderInfo parseAc4Header = app.analytics.Ac4HeaderParser.parse(this.headerBytes);
                        TrackFormat format = this.sampleFormat;
                        if (format == null || format.channelCount != 2 || parseAc4Header.sampleRate != format.sampleRate || !"audio/ac4".equals(format.sampleMimeType)) {
                            FormatBuilder formatBuilder = new FormatBuilder();
                            formatBuilder.id = this.formatId;
                            formatBuilder.sampleMimeType = "audio/ac4";
                            formatBuilder.channelCount = 2;
                            formatBuilder.sampleRate = parseAc4Header.sampleRate;
                            formatBuilder.language = this.language;
                            TrackFormat format2 = new TrackFormat(formatBuilder);
                            this.sampleFormat = format2;
                            this.output.format(format2);
                        }
                        this.sampleSize = parseAc4Header.frameSize;
                        this.sampleDurationUs = (parseAc4Header.sampleCount * 1000000L) / this.sampleFormat.sampleRate;
                        this.headerWrapper.setPosition(0);
                        this.output.sampleData(this.headerWrapper, 16);
                        this.state = 2;
                    }
                } else {
                    int min2 = Math.min(parsableByteArray.limit - parsableByteArray.position, this.sampleSize - this.bytesRead);
                    this.output.sampleData(parsableByteArray, min2);
                    int i4 = this.bytesRead + min2;
                    this.bytesRead = i4;
                    int i5 = this.sampleSize;
                    if (i4 == i5) {
                        long j = this.timeUs;
                        if (j != -9223372036854775807L) {
                            this.output.sampleMetadata(j, 1, i5, 0, null);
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
                        this.lastByteWasAC = parsableByteArray.readUnsignedByte() == 172;
                    } else {
                        int readUnsignedByte = parsableByteArray.readUnsignedByte();
                        this.lastByteWasAC = readUnsignedByte == 172;
                        if (readUnsignedByte == 64 || readUnsignedByte == 65) {
                            this.state = 1;
                            byte[] bArr3 = this.headerWrapper.data;
                            bArr3[0] = -84;
                            bArr3[1] = (byte) (readUnsignedByte != 65 ? 64 : 65);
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
        this.state = 0;
        this.bytesRead = 0;
        this.lastByteWasAC = false;
        this.timeUs = -9223372036854775807L;
    }
}
