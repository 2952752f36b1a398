// Plain stand-in for an ads SDK (Google Mobile Ads) protobuf message with no fields read.
package app.component;

public final class ParamMessage extends ProtoBase {
    private static final ParamMessage DEFAULT_INSTANCE = new ParamMessage();

    public static ParamMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        return method == 4 ? new ParamMessage() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
