// Plain stand-in for an R8-merged ads SDK class: the background-executor provider the graphs share.
package com.onesignal;

import app.component.InstanceProvider;

public final class n1_2 {
    public static final InstanceProvider z = InstanceProvider.ofNullable(null);
}
