/*
 * Holds one protobuf-lite message record, with fields set and lists appended through static
 * helpers that also record presence bits in bitField. Lists start as the shared empty list and are
 * swapped for a mutable copy on first append. dynamicMethod serves the generic message machinery
 * by number, and the static block registers the default instance that newBuilder and
 * getDefaultInstance return.
 */
package app.component;

import java.util.List;

public final class RecordMessage extends ProtoBase implements MessageInfo {
    /**
     * One bit per optional field that has been set, for example 4 for name, 64 for title and 128
     * for config.
     */
    private int bitField;
    private int typeCode;
    private String name = "";
    private String label = "";
    private LiteMessage header;
    private int revision;
    private Settings settings;
    private String summary = "";
    private ProtoList items = ProtoArrayList.EMPTY;
    private Config config;
    private String title = "";
    private ProtoList tags = ProtoArrayList.EMPTY;
    private ProtoList entries = ProtoArrayList.EMPTY;
    private String description = "";
    private Options options;
    private com.google.protobuf.ByteString payload = com.google.protobuf.ByteString.EMPTY;
    private String hint = "";
    private boolean enabled;
    private boolean ready;
    private Policy policy;
    private boolean locked;
    private Mode mode;
    private ProtoList extraItems;
    private ProtoList extraRefs;
    private boolean visible;
    private SettingsMessage details;
    private int flags;
    private ProtoList refs;
    private String kindName;
    private ProtoList altRefs;
    // 2 until checked, then 1 or 0
    private byte initializedState = 2;
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();

    public RecordMessage() {
        ProtoList emptyProtoList = ProtoArrayList.EMPTY;
        this.extraItems = emptyProtoList;
        this.extraRefs = emptyProtoList;
        this.refs = emptyProtoList;
        this.kindName = "";
        this.altRefs = emptyProtoList;
    }

    // Dispatches the generated message operations by their index.
    @Override // app.component.ProtoBase
    public final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // After subtracting one, 0 returns the stored initialized state, 2 the message schema, 3 a
        // new message, 4 a builder, 5 the default instance, and any other index records whether
        // arg0 is non-null as the initialized state.
        int method = methodToInvoke - 1;
        if (method != 0) {
            if (method == 2) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", Item.class, "", "", "", "", "", "", ItemValidator.INSTANCE, "", NameValidator.INSTANCE, "", "", "", "", "", TagItem.class, "", "", "", "", "", "", "", Detail.class, "", "", "", "", Sub.class, "", "", ValueVerifier.INSTANCE});
            } else if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        this.initializedState = (byte) (arg0 != null ? 1 : 0);
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new RecordBuilder(null);
            } else {
                return new RecordMessage();
            }
        } else {
            return this.initializedState;
        }
    }

    static {
        // Registration happens at class load, before newBuilder can ask the default instance for a
        // builder.
        ProtoBase.registerDefaultInstance(RecordMessage.class, DEFAULT_INSTANCE);
    }

    public static void setConfig(RecordMessage recordMessage, Config config) {
        recordMessage.config = config;
        recordMessage.bitField |= 128;
    }

    public static void setMode(RecordMessage recordMessage, Mode mode) {
        recordMessage.mode = mode;
        recordMessage.bitField |= 8192;
    }

    public static void setName(RecordMessage recordMessage, String name) {
        // Calling getClass throws on null, so a null name is rejected before any state changes;
        // setLabel does the same.
        name.getClass();
        recordMessage.bitField |= 4;
        recordMessage.name = name;
    }

    public static void setLabel(RecordMessage recordMessage, String label) {
        label.getClass();
        recordMessage.bitField |= 8;
        recordMessage.label = label;
    }

    public static void setSettings(RecordMessage recordMessage, Settings settings) {
        recordMessage.settings = settings;
        recordMessage.bitField |= 32;
    }

    public static void setTypeCode(RecordMessage recordMessage, int typeCode) {
        // The value stored is one less than the value passed; for example, setTypeCode(r, 3)
        // stores 2 and sets bit 1.
        recordMessage.typeCode = typeCode - 1;
        recordMessage.bitField |= 1;
    }

    public static void setTitle(RecordMessage recordMessage, String title) {
        recordMessage.bitField |= 64;
        recordMessage.title = title;
    }

    public static void clearTitle(RecordMessage recordMessage) {
        // Masking with -65 clears only bit 64, the title's presence bit, and the title returns to
        // the default instance's value.
        recordMessage.bitField &= -65;
        recordMessage.title = DEFAULT_INSTANCE.title;
    }

    public static RecordBuilder newBuilder() {
        return (RecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItem(RecordMessage recordMessage, Item item) {
        ProtoList protoList = recordMessage.items;
        // The shared empty list cannot be changed, so the first add replaces it with a mutable
        // copy owned by this message.
        if (!protoList.isMutable()) {
            recordMessage.items = ProtoBase.makeMutable(protoList);
        }
        recordMessage.items.add(item);
    }

    public static void addAllExtraItems(RecordMessage recordMessage, Iterable iterable) {
        ProtoList protoList = recordMessage.extraItems;
        if (!protoList.isMutable()) {
            recordMessage.extraItems = ProtoBase.makeMutable(protoList);
        }
        // The same copy-on-first-write step guards every list adder before elements are appended.
        AbstractProto.addAll(iterable, recordMessage.extraItems);
    }

    public static void addAllExtraRefs(RecordMessage recordMessage, Iterable iterable) {
        ProtoList protoList = recordMessage.extraRefs;
        if (!protoList.isMutable()) {
            recordMessage.extraRefs = ProtoBase.makeMutable(protoList);
        }
        AbstractProto.addAll(iterable, recordMessage.extraRefs);
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name;
    }

    public final List getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }
}
