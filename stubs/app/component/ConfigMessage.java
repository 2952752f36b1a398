// Stands in for an ads SDK protobuf-lite message with no fields read here.
package app.component;

public final class ConfigMessage extends ProtoBase {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    static {
        ProtoBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        return method == 4 ? new ConfigMessage() : method == 5 ? new DefaultMessageFactory() : method == 6 ? DEFAULT_INSTANCE : null;
    }
}
