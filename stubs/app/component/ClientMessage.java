// Plain stand-in for an ads SDK (Google Mobile Ads) protobuf message with no fields read.
package app.component;

public final class ClientMessage extends ProtoBase {
    private static final ClientMessage DEFAULT_INSTANCE = new ClientMessage();

    public static ClientMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        return method == 4 ? new ClientMessage() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
