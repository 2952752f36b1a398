// Plain stand-in for an ads SDK (Google Mobile Ads) protobuf message with no fields read.
package app.component;

public final class NotificationMessage extends ProtoBase {
    private static final NotificationMessage DEFAULT_INSTANCE = new NotificationMessage();

    public static NotificationMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        return method == 4 ? new NotificationMessage() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
