/*
 * Keeps the application context obtained from the given context rather than the context itself,
 * and fails fast on a null argument or a null application context.
 */
package app.analytics;

import android.content.Context;

import java.util.Objects;

import common.Checks;

public final class ContextHolder {
    public final Context appContext;

    public ContextHolder(Context context) {
        Objects.requireNonNull(context, "null reference");
        context = context.getApplicationContext();
        Checks.checkNotNull(context);
        this.appContext = context;
    }
}
