// Plain stand-in for an ads SDK (Google Mobile Ads) protobuf message with no fields read.
package app.component;

public final class ActivityMessage extends ProtoBase {
    private static final ActivityMessage DEFAULT_INSTANCE = new ActivityMessage();

    public static ActivityMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        return method == 4 ? new ActivityMessage() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
