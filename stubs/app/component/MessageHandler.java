// Plain stand-in for the ads SDK's JavaScript event handler.
package app.component;

import java.util.Map;

public interface MessageHandler {
    void onEvent(Object source, Map params);
}
