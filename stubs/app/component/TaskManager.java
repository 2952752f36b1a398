// Stands in for the ads SDK's task manager, only held by TaskAction.
package app.component;

public final class TaskManager {
}
