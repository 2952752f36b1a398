/*
 * Lazily supplies a context-backed object chosen by variant: 0 builds a ContextService, and any
 * other value goes to ContextStore.create.
 */
package app.component;

import android.content.Context;

public final class ContextFactory implements InstanceProvider, c6.LazyValue {
    public final int variant;
    public final Context context;

    public ContextFactory(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return new ContextService(this.context);
            default:
                Context context = this.context;
                Object current = c6.StoreState.current;
                return c6.ContextStore.create(context);
        }
    }
}
