/*
 * Gives MessageBuilder a default message chosen by which constructor runs. The marker parameters
 * are never read and only select the overload.
 */
package app.component;

public final class DefaultSession extends MessageBuilder implements MessageAccessor {

    public DefaultSession(android.support.v4.media.ConstructorMarker activityMarker) {
        super(ActivityMessage.defaultInstance());
    }

    /**
     * Any type other than 3, including 0 or negative values, falls back to the standard default.
     */
    public DefaultSession(int type) {
        // type 3 selects the alternate default message
        super(type != 3 ? StandardMessage.defaultInstance() : TypeThreeMessage.defaultInstance());
    }

    public DefaultSession(app.extra.SessionParam paramMarker) {
        super(ParamMessage.defaultInstance());
    }

    public DefaultSession(com.onesignal.b1_2 firstMarker, android.support.v4.media.ConstructorMarker secondMarker) {
        super(NotificationMessage.defaultInstance());
    }

    public DefaultSession() {
        super(ProtoMessage.getDefaultInstance());
    }
}
