// Plain stand-in for an ads SDK (Google Mobile Ads) protobuf message with no fields read.
package app.component;

public final class SessionMessage extends ProtoBase {
    private static final SessionMessage DEFAULT_INSTANCE = new SessionMessage();

    public static SessionMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        return method == 4 ? new SessionMessage() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
