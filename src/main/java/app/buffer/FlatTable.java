package app.buffer;

import java.nio.ByteBuffer;

public class FlatTable {
    public ByteBuffer bb;
    public int pos;
    public int vtable;
    public int vtableSize;

    public FlatTable() {
        // Makes sure the shared UTF-8 codec exists.
        if (Utf8Codec.instance == null) {
            Utf8Codec.instance = new Utf8Codec();
        }
    }

    /**
     * Points at the table at the given offset. The signed int stored there gives the distance back
     * to the vtable, whose first short is its size in bytes.
     */
    public final void init(int offset, ByteBuffer byteBuffer) {
        this.bb = byteBuffer;
        if (byteBuffer != null) {
            this.pos = offset;
            int vtableStart = offset - byteBuffer.getInt(offset);
            this.vtable = vtableStart;
            this.vtableSize = this.bb.getShort(vtableStart);
            return;
        }
        // A null buffer resets every position to 0, so getOffset returns 0 for every field.
        this.pos = 0;
        this.vtable = 0;
        this.vtableSize = 0;
    }

    // Returns the vtable entry at the given offset, or 0 when the vtable is shorter.
    public final int getOffset(int vtableOffset) {
        // Fields beyond the vtable's size count as absent; for example, with a vtable size of 8,
        // offset 8 or higher returns 0.
        if (vtableOffset < this.vtableSize) {
            return this.bb.getShort(this.vtable + vtableOffset);
        }
        return 0;
    }
}
