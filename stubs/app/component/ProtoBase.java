// Stands in for protobuf-lite's GeneratedMessageLite: default instances, builders.
package app.component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoBase implements MessageInfo {
    static final Map<Class<?>, ProtoBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    // 1 is-initialized, 2 set-initialized, 3 message info, 4 new mutable instance, 5 new builder, 6 default instance.
    public abstract Object dynamicMethod(int method, Object arg);

    public static void registerDefaultInstance(Class<?> type, ProtoBase instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public static ProtoList makeMutable(ProtoList list) {
        return new ProtoArrayList(list, true);
    }

    public final Object createBuilder() {
        return dynamicMethod(5, null);
    }
}
