// Stands in for protobuf-lite's AbstractMessageLite.addAll: appends values, refusing nulls.
package app.component;

import java.util.List;

public final class AbstractProto {
    /**
     * Unlike protobuf, a null here leaves the earlier values appended instead of removing them.
     */
    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
