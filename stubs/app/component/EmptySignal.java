// Plain stand-in for the ads SDK's empty signal.
package app.component;

public final class EmptySignal {
    public static final EmptySignal INSTANCE = new EmptySignal();
}
