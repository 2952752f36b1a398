/*
 * Callback contract that receives an event's parameters as an untyped Map.
 */
package app.component;

import java.util.Map;

public interface EventHandler {
    void handleEvent(Map params);
}
