// Stands in for protobuf-lite's ProtobufArrayList: the shared empty list is frozen, copies are mutable.
package app.component;

import java.util.ArrayList;
import java.util.Collection;

public final class ProtoArrayList extends ArrayList implements ProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new ArrayList(), false);
    private final boolean mutable;

    public ProtoArrayList(Collection items, boolean mutable) {
        super(items);
        this.mutable = mutable;
    }

    @Override
    public boolean isMutable() {
        return mutable;
    }

    /**
     * Unlike protobuf, only add is guarded.
     */
    @Override
    public boolean add(Object item) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        return super.add(item);
    }
}
