/*
 * Supplies the application context kept in a ContextHolder, cast to Context and checked for null
 * on every call; getContext and get return the same object and differ only in declared type.
 */
package app.component;

import android.content.Context;

public final class ContextProvider implements InstanceProvider {
  public final ContextHolder holder;

  public final Context getContext() {
    Context context = (Context) holder.appContext;
    dagger.internal.Preconditions.checkNotNull(context);
    return context;
  }

  public ContextProvider(ContextHolder holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    Context context = (Context) holder.appContext;
    dagger.internal.Preconditions.checkNotNull(context);
    return context;
  }
}
