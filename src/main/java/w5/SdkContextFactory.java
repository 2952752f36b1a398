/*
 * Each create() call builds a new SdkContext from the stored Context and a new SdkOptions.
 */
package w5;

import android.content.Context;

public final class SdkContextFactory implements ObjectFactory {
    public final Context context;

    public SdkContextFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object create() {
        return new SdkContext(this.context, new SdkOptions());
    }
}
