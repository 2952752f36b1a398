// Plain stand-in for an ads SDK (Google Mobile Ads) protobuf message with no fields read.
package app.component;

public final class TypeThreeMessage extends ProtoBase {
    private static final TypeThreeMessage DEFAULT_INSTANCE = new TypeThreeMessage();

    public static TypeThreeMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        return method == 4 ? new TypeThreeMessage() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
