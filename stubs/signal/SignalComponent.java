// Plain stand-in for the ads SDK's base of its signals Dagger component.
package signal;

import app.component.AppSignals;
import app.component.FutureResult;

public abstract class SignalComponent {
    public abstract AppSignals appSignals();

    public abstract FutureResult result();
}
