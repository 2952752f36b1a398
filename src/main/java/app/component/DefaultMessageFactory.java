/*
 * A builder seeded with the shared ConfigMessage default instance. Both constructors behave the
 * same way, and the second one ignores its marker argument.
 */
package app.component;

public final class DefaultMessageFactory extends MessageBuilder implements MessageInfo {
    public DefaultMessageFactory() {
        super(ConfigMessage.getDefaultInstance());
    }

    public DefaultMessageFactory(android.support.v4.media.ConstructorMarker token) {
        super(ConfigMessage.getDefaultInstance());
    }
}
