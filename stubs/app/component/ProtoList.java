// Stands in for protobuf-lite's Internal.ProtobufList: a list that knows whether it may be changed.
package app.component;

import java.util.List;

public interface ProtoList extends List {
    boolean isMutable();
}
