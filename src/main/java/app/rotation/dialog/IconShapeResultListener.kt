/*
 * Reads the shape stored under "RESULT_SHAPE" and passes it to target. A missing or wrongly typed
 * value makes the cast throw before target runs.
 */
package app.rotation.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.design.IconShape

class IconShapeResultListener(val target: (iconShape: IconShape) -> Unit) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val shape = result.getSerializable("RESULT_SHAPE") as IconShape

        target(shape)
    }
}
