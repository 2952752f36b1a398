/*
 * Builder for view components that requires a view to be supplied, then returns an empty anonymous
 * component with no bindings of its own.
 */
package app.component2;

import android.view.View;

public final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
  public final SingletonComponent singletonComponent;
  public View view;

  public ViewComponentBuilder(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;

  }

  @Override
  public ViewComponentBuilder view(View view) {
    // Null views are rejected here, before build() checks that a view was set at all.
    this.view = dagger.internal.Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public dagger.hilt.android.components.ViewComponent build() {
    dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
    // Returns a new object on each build(); nothing is shared between view components.
    return new dagger.hilt.android.components.ViewComponent() { };
  }
}
