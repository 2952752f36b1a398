// Plain stand-in for the ads SDK's batch of pending tasks.
package app.component;

import java.util.List;

public class TaskBatch {
    public List tasks;
}
