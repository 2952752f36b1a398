// Stands in for the ads SDK's task listener that TaskAction notifies.
package app.component;

public interface TaskListener {
    void onTask();
}
