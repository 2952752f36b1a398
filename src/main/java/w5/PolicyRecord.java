/*
 * Message type on ProtoBase that holds a bit field, a timestamp, two strings and a nested Policy.
 * A static block registers a single default instance. dynamicMethod answers numbered requests with
 * that instance, a new record, a PolicyRecordBuilder or a RawMessageInfo schema.
 */
package w5;

import app.component.MessageInfo;
import app.component.ProtoBase;
import app.component.RawMessageInfo;

public final class PolicyRecord extends ProtoBase implements MessageInfo {
    private static final PolicyRecord DEFAULT_INSTANCE;
    private int bitField;
    private long timestamp;
    private String label = "";
    private String name = "";
    /**
     * Has no initializer, so it stays null until it is set.
     */
    private Policy policy;

    static {
        PolicyRecord instance = new PolicyRecord();
        DEFAULT_INSTANCE = instance;
        ProtoBase.registerDefaultInstance(PolicyRecord.class, instance);
    }

    public static PolicyRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Dispatch by method: 1 returns byte 1, 3 the schema info, 4 a new record, 5 a builder and
        // 6 the shared default. Method 2 and any other value return null.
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
                    return new PolicyRecordBuilder();
                }
                return new PolicyRecord();
            }
            Object[] objects = {"", "", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
