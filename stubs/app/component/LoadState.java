// Plain stand-in for the ads SDK's state of one load.
package app.component;

public class LoadState {
    public boolean handled;
}
