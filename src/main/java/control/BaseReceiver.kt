package control

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belbefen.rotationcontrol.control.OrientationReceiver
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/** Hilt's receiver base for OrientationReceiver: injects it before its onReceive body runs. */
abstract class BaseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        (BroadcastReceiverComponentManager.generatedComponent(context) as OrientationReceiverInjector)
            .injectOrientationReceiver(this as OrientationReceiver)
    }
}
