// Stands in for Play Core asset-delivery's internal component built from a Context and its dependency.
package t7;

import android.content.Context;

public final class ContextComponent {
    public final Context context;
    public final ComponentDependency dependency;

    public ContextComponent(Context context, ComponentDependency dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
