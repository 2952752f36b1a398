// Stands in for protobuf-lite's GeneratedMessageLite.Builder: edits a fresh copy of a default message.
package app.component;

public class MessageBuilder implements MessageInfo {
    public final ProtoBase defaultInstance;
    public ProtoBase instance;

    public MessageBuilder(ProtoBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (ProtoBase) defaultInstance.dynamicMethod(4, null);
    }

    public final void ensureMutable() {
        if (instance == defaultInstance) {
            instance = (ProtoBase) defaultInstance.dynamicMethod(4, null);
        }
    }
}
