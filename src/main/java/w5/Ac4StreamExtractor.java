/*
 * Detects and reads a raw stream of sync-word-framed audio frames that is handed to
 * Ac4StreamReader. sniff peeks past any leading ID3 tags, then needs four back-to-back frames
 * whose sizes chain from each sync word to the next, and it retries one byte further on each
 * mismatch for up to 8192 bytes. init must run before read: it gives the reader a track output,
 * ends track registration and installs a FixedSeekMap. read then feeds the reader chunks of up to
 * 16384 bytes from one shared buffer, and it starts a packet at time 0 on the first chunk after
 * construction or seek.
 */
package w5;

import app.component.Ac4StreamReader;
import app.component.ParsableBytes;
import app.component.TrackOutputFormat;
import app.component.TrackProvider;

public final class Ac4StreamExtractor implements MediaExtractor {
    /**
     * Receives every chunk read delivers, keeping its own parse state between calls.
     */
    public final Ac4StreamReader elementaryReader = new Ac4StreamReader(null);
    /**
     * Reused by every read call; its 16384-byte array caps the size of each chunk.
     */
    public final ParsableBytes buffer = new ParsableBytes(16384);
    /**
     * True once packetStarted has been sent; seek clears it so the next read opens a new packet.
     */
    public boolean started;

    @Override
    public final boolean sniff(MediaInput input) {
        // Ten bytes cover an ID3 header: three marker bytes, three skipped bytes and a four-byte
        // synchsafe size.
        ParsableBytes scratch = new ParsableBytes(10);
        // Offset of the first byte after all tags; each tag adds its body size plus its 10-byte
        // header.
        int startPosition = 0;
        // skip leading ID3 tags
        while (true) {
            BufferedMediaInput peekInput = (BufferedMediaInput) input;
            peekInput.peekFully(scratch.data, 0, 10, false);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int tagSize = scratch.readSynchSafeInt();
            startPosition += tagSize + 10;
            // The 10 header bytes are already peeked, so advancing by tagSize lands where the next
            // tag header could start.
            peekInput.advancePeekPosition(tagSize, false);
        }
        BufferedMediaInput bufferedInput = (BufferedMediaInput) input;
        // Rewind the peek and jump to the first byte after the tags, where the frame checks begin.
        bufferedInput.peekPosition = 0;
        bufferedInput.advancePeekPosition(startPosition, false);
        int position = startPosition;
        int frameSize = 0;
        int validFrames = 0;
        while (true) {
            boolean hasExtraBytes = true;
            bufferedInput.peekFully(scratch.data, 0, 7, false);
            scratch.setPosition(0);
            int syncWord = scratch.readUnsignedShort();
            if (syncWord == 44096 || syncWord == 44097) {
                validFrames++;
                if (validFrames >= 4) {
                    return true;
                }
                byte[] header = scratch.data;
                if (header.length < 7) {
                    frameSize = -1;
                } else {
                    int headerSize = 7;
                    // The 16-bit length in bytes 2-3 normally means a 4-byte header; the value
                    // 65535 instead means a 24-bit length in bytes 4-6 and a 7-byte header. The
                    // second sync value adds 2 more bytes, so sync 44097 with length 1000 gives
                    // 1000 + 4 + 2 = 1006.
                    int length = ((header[2] & 0xff) << 8) | (header[3] & 0xff);
                    if (length == 65535) {
                        int high = (header[4] & 0xff) << 16;
                        int middle = (header[5] & 0xff) << 8;
                        length = (header[6] & 0xff) | high | middle;
                    } else {
                        headerSize = 4;
                    }
                    if (syncWord != 44097) {
                        hasExtraBytes = false;
                    }
                    frameSize = length + (hasExtraBytes ? headerSize + 2 : headerSize);
                }
                if (frameSize == -1) {
                    break;
                }
                // Seven bytes are already peeked, so this lands exactly where the next sync word
                // must be.
                bufferedInput.advancePeekPosition(frameSize - 7, false);
            } else {
                // On a mismatch the search restarts one byte further on and the frame count
                // resets, so only consecutive frames count.
                bufferedInput.peekPosition = 0;
                position++;
                if (position - startPosition >= 8192) {
                    return false;
                }
                bufferedInput.advancePeekPosition(position, false);
                validFrames = 0;
            }
        }
        return false;
    }

    @Override
    public final void init(TrackProvider output) {
        this.elementaryReader.init(output, new TrackOutputFormat(Integer.MIN_VALUE, 0, 1));
        output.endTracks();
        output.seekMap(new FixedSeekMap(-9223372036854775807L, 0L));
    }

    @Override
    public final int read(MediaInput input, SeekResult seekResult) {
        int bytesRead = input.read(this.buffer.data, 0, 16384);
        // -1 passes end of input to the caller; returning 0 asks for another call.
        if (bytesRead == -1) {
            return -1;
        }
        this.buffer.setPosition(0);
        // The limit is the number of bytes actually read, so the reader never sees leftover bytes
        // from an earlier, longer chunk.
        this.buffer.setLimit(bytesRead);
        if (!this.started) {
            this.elementaryReader.packetStarted(0L, 4);
            this.started = true;
        }
        this.elementaryReader.consume(this.buffer);
        return 0;
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.started = false;
        this.elementaryReader.seek();
    }
}
