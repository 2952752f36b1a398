/*
 * A message class with two string fields, registered as the default instance of its type.
 * dynamicMethod answers by code with an initialization flag, schema info, a new instance, a
 * DefaultSession, or the shared default instance.
 */
package app.component;

public final class ProtoMessage extends ProtoBase implements MessageInfo {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    private int bitField;
    private String label = "";
    private String value = "";

    static {
        ProtoBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // Codes are shifted by one. For example, code 1 returns (byte) 1 and code 4 returns a new
        // ProtoMessage, while code 2 and unknown codes return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new DefaultSession();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setValue(ProtoMessage message, String value) {
        // getClass throws NullPointerException for a null value before any field changes; bit 2
        // then records that the value is set.
        value.getClass();
        message.bitField |= 2;
        message.value = value;
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
