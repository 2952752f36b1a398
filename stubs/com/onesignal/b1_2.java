// Plain stand-in for an R8-merged ads SDK class: a shared provider and the task executor.
package com.onesignal;

import app.component.InstanceProvider;
import app.component.TaskExecutor;

public final class b1_2 {
    public static final InstanceProvider u = InstanceProvider.ofNullable(null);

    public static TaskExecutor h() {
        return new TaskExecutor();
    }
}
