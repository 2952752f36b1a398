/*
 * Message type on ProtoBase that holds a name string and a ByteString value alongside a bit field.
 * The static block creates one default instance and registers it. dynamicMethod then answers
 * numbered requests with that instance, a new message, a builder or a RawMessageInfo schema.
 */
package w5;

import app.component.MessageInfo;
import app.component.ProtoBase;
import app.component.RawMessageInfo;
import com.google.protobuf.ByteString;

public final class NamedBlob extends ProtoBase implements MessageInfo {
    private static final NamedBlob DEFAULT_INSTANCE;
    private int bitField;
    /**
     * Both fields start empty rather than null, because the constructor sets value to
     * ByteString.EMPTY.
     */
    private String name = "";
    private ByteString value;

    static {
        NamedBlob instance = new NamedBlob();
        DEFAULT_INSTANCE = instance;
        ProtoBase.registerDefaultInstance(NamedBlob.class, instance);
    }

    public NamedBlob() {
        this.value = ByteString.EMPTY;
    }

    public static NamedBlob getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Dispatch by method: 1 returns byte 1, 3 the schema info, 4 a new message, 5 a
        // NamedBlobBuilder and 6 the shared default. Method 2 and any other value return null.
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
                    return new NamedBlobBuilder((android.support.v4.media.ConstructorMarker) null);
                }
                return new NamedBlob();
            }
            Object[] objects = {"", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
