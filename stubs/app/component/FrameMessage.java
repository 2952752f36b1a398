// Plain stand-in for an ads SDK (Google Mobile Ads) protobuf message with no fields read.
package app.component;

public final class FrameMessage extends ProtoBase {
    private static final FrameMessage DEFAULT_INSTANCE = new FrameMessage();

    public static FrameMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        return method == 4 ? new FrameMessage() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
