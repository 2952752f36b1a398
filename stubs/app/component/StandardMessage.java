// Plain stand-in for an ads SDK (Google Mobile Ads) protobuf message with no fields read.
package app.component;

public final class StandardMessage extends ProtoBase {
    private static final StandardMessage DEFAULT_INSTANCE = new StandardMessage();

    public static StandardMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        return method == 4 ? new StandardMessage() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
