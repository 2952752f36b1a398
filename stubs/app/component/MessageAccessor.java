// Plain stand-in for the ads SDK's message-builder contract (no member is called).
package app.component;

public interface MessageAccessor {
}
