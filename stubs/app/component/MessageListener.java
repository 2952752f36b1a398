// Plain stand-in for the ads SDK's JavaScript message listener; it is the SDK's message handler under its other name.
package app.component;

import java.util.Map;

public interface MessageListener extends MessageHandler {
    void onMessage(Object source, Map params);

    @Override
    default void onEvent(Object source, Map params) {
        onMessage(source, params);
    }
}
