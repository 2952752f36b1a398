package app.component;

public final class DefaultMessageFactory extends MessageBuilder implements MessageInfo {
    public DefaultMessageFactory() {
        super(ConfigMessage.getDefaultInstance());
    }

    public DefaultMessageFactory(androidx.activity.m_2 token) {
        super(ConfigMessage.getDefaultInstance());
    }
}
