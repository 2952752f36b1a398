// Plain stand-in for the ads SDK's default event listener (runs on the calling thread).
package app.component;

public final class EventListeners {
    public static final EventListener DEFAULT = Runnable::run;
}
