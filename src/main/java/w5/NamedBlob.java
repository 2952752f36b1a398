package w5;

public final class NamedBlob extends LiteMessage implements LiteMessageOrBuilder {
    private static final NamedBlob DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private ImmutableBytes value;

    static {
        NamedBlob instance = new NamedBlob();
        DEFAULT_INSTANCE = instance;
        LiteMessage.register(NamedBlob.class, instance);
    }

    public NamedBlob() {
        ImmutableBytes empty = ImmutableBytes.EMPTY;
        this.value = empty;
    }

    public static NamedBlob getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new NamedBlobBuilder((androidx.activity.m_2) null);
                }
                return new NamedBlob();
            }
            Object[] objects = {"", "", ""};
            NamedBlob instance = DEFAULT_INSTANCE;
            return new RawSchemaInfo(instance, "", objects);
        }
        return (byte) 1;
    }
}
