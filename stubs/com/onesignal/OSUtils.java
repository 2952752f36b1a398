// Stand-in for OneSignal's OSUtils main-thread check.
package com.onesignal;

import android.os.Looper;

public final class OSUtils {
    public static boolean isRunningOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
