// Plain stand-in for the ads SDK's consent signal source: the context it reads preferences from.
package w5;

import android.content.Context;

public class ConsentSignalSource {
    public Context context;

    public ConsentSignalSource(Context context) {
        this.context = context;
    }
}
