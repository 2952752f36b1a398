/*
 * Reassembles table sections that are split across transport payloads and hands each complete
 * section to a SectionConsumer. consume reads a pointer byte on payloads flagged as a unit start.
 * It gathers the 3-byte header to learn the section size, grows the buffer and copies the body,
 * possibly across many calls. Long sections must pass a CRC check and lose their trailing 4
 * checksum bytes before delivery. init, seek and any bad section switch it to waiting, so data is
 * dropped until the next unit start.
 */
package w5;

import app.component.ParsableBytes;
import app.component.TrackOutputFormat;
import app.component.TrackProvider;

public final class SectionPayloadAssembler implements PayloadReader {
    public final SectionConsumer output;
    public final ParsableBytes buffer;
    /**
     * Set by init, seek, a table id of 255 or a failed checksum; while it is set, payloads are
     * dropped until one is marked as a unit start.
     */
    public boolean waitingForSync;
    /**
     * Taken from the top bit of the second header byte; only long sections are checksum-checked
     * and trimmed by 4 bytes.
     */
    public boolean longSection;
    /**
     * Full section size: the 12-bit length field plus the 3 header bytes.
     */
    public int sectionLength;
    /**
     * Bytes of the current section copied into buffer so far, kept across calls.
     */
    public int bytesRead;

    public SectionPayloadAssembler(SectionConsumer output) {
        this.output = output;
        // 32 bytes hold any header; consume grows the buffer for longer sections.
        this.buffer = new ParsableBytes(32);
    }

    @Override
    public final void init(TimestampCorrector corrector, TrackProvider mediaOutput, TrackOutputFormat trackIds) {
        // Starts out waiting, so output sees nothing until a payload marked as a unit start
        // arrives.
        this.output.init(corrector, mediaOutput, trackIds);
        this.waitingForSync = true;
    }

    @Override
    public final void seek() {
        this.waitingForSync = true;
    }

    @Override
    public final void consume(ParsableBytes data, int flags) {
        boolean payloadUnitStart = (flags & 1) != 0;
        // The pointer counts from just after itself: pointer 5 read at position 0 gives start 6,
        // because Java evaluates the read before data.position.
        int sectionStart = payloadUnitStart ? data.readUnsignedByte() + data.position : -1;
        if (this.waitingForSync) {
            if (!payloadUnitStart) {
                return;
            }
            this.waitingForSync = false;
            // Only when resyncing does the reader jump to the pointer; when already in sync, the
            // bytes before it still finish the current section.
            data.setPosition(sectionStart);
            this.bytesRead = 0;
        }
        while (true) {
            int bytesLeft = data.limit - data.position;
            if (bytesLeft > 0) {
                int read = this.bytesRead;
                boolean isLong = true;
                if (read < 3) {
                    if (read == 0) {
                        // Peek the table id, then step back so it is copied into the header with
                        // the other two bytes.
                        int tableId = data.readUnsignedByte();
                        data.setPosition(data.position - 1);
                        // A table id of 255 stops processing of this payload and waits for the
                        // next unit start.
                        if (tableId == 255) {
                            this.waitingForSync = true;
                            return;
                        }
                    }
                    // The header may arrive split over payloads; bytesRead records how much of it
                    // is already in buffer.
                    int bytesToRead = Math.min(bytesLeft, 3 - this.bytesRead);
                    data.readBytes(this.buffer.data, this.bytesRead, bytesToRead);
                    int total = this.bytesRead + bytesToRead;
                    this.bytesRead = total;
                    if (total == 3) {
                        this.buffer.setPosition(0);
                        this.buffer.setLimit(3);
                        this.buffer.skipBytes(1);
                        int flagsByte = this.buffer.readUnsignedByte();
                        int lengthLow = this.buffer.readUnsignedByte();
                        if ((flagsByte & 128) == 0) {
                            isLong = false;
                        }
                        this.longSection = isLong;
                        // Example: a second byte of 176 (top bit set, low four bits 0) and a third
                        // byte of 13 give 13 + 3 = 16 and a long section.
                        this.sectionLength = (((flagsByte & 15) << 8) | lengthLow) + 3;
                        byte[] sectionData = this.buffer.data;
                        int length = sectionData.length;
                        int requiredLength = this.sectionLength;
                        if (length < requiredLength) {
                            // Grows to at least the section size, or to double the current size if
                            // that is larger, capped at 4098, which equals the largest possible
                            // sectionLength (4095 + 3).
                            this.buffer.ensureCapacity(Math.min(4098, Math.max(requiredLength, sectionData.length * 2)));
                        }
                    } else {
                        // The header is still incomplete, and the loop exits once the payload is
                        // used up.
                        continue;
                    }
                } else {
                    // Copies body bytes only up to the section end, leaving the rest of the
                    // payload for the next section.
                    int bytesToRead = Math.min(bytesLeft, this.sectionLength - read);
                    data.readBytes(this.buffer.data, this.bytesRead, bytesToRead);
                    int total = this.bytesRead + bytesToRead;
                    this.bytesRead = total;
                    int expected = this.sectionLength;
                    if (total == expected) {
                        if (this.longSection) {
                            byte[] sectionBytes = this.buffer.data;
                            // the CRC over the whole section including its checksum must be zero
                            int crc = -1;
                            for (int index = 0; index < expected; index++) {
                                // Table-driven CRC-32 that starts at -1 and shifts left one byte
                                // per input byte.
                                crc = MediaUtil.CRC32_TABLE[((crc >>> 24) ^ (sectionBytes[index] & 255)) & 255] ^ (crc << 8);
                            }
                            // A nonzero remainder drops the section and goes back to waiting.
                            if (crc != 0) {
                                this.waitingForSync = true;
                                return;
                            }
                            // Hides the 4 trailing checksum bytes from output.
                            this.buffer.setLimit(this.sectionLength - 4);
                        } else {
                            this.buffer.setLimit(expected);
                        }
                        this.buffer.setPosition(0);
                        // The same buffer is reused for the next section, so output must be done
                        // with its contents before consume writes into it again.
                        this.output.consume(this.buffer);
                        // Reset so that bytes left in the payload start a new section header.
                        this.bytesRead = 0;
                    }
                }
            } else {
                return;
            }
        }
    }
}
