/*
 * A message builder seeded with SessionMessage's default when built with no argument,
 * FrameMessage's default when the variant is 2, and ClientMessage's default for any other variant.
 */
package app.component;

public final class DefaultSessionClient extends MessageBuilder implements MessageInfo {
    public DefaultSessionClient() {
        super(SessionMessage.defaultInstance());
    }

    public DefaultSessionClient(int variant) {
        super(variant != 2 ? ClientMessage.defaultInstance() : FrameMessage.defaultInstance());
    }
}
