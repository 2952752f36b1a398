/*
 * Protobuf-lite style message with four settings and a shared default instance that is registered
 * with ProtoBase when the class loads. dynamicMethod answers runtime queries by index with schema
 * info, new instances, a builder or the default.
 */
package app.component;

public final class ProtoMessage2 extends ProtoBase
    implements MessageInfo {
  private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
  private long lastSeen = -1L;
  private int maxSize = 1000;
  private int maxCount = 1000;
  private int flags;

  static {
    ProtoBase.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
  }

  public static ProtoMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Answers the generated-message operations, selected by their index.
  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg0) {
    // Index 1 reports the message as initialized, 3 returns the field layout built over the
    // default instance, 4 and 5 create a message and a builder, 6 returns the default, and the
    // rest return null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE,
                "",
                new Object[] {"", "", "", ValueChecker.INSTANCE, "", ValueChecker.INSTANCE});
      case 3:
        return new ProtoMessage2();
      case 4:
        return new ProtoMessage2Builder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
