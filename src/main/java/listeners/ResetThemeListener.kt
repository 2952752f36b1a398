package listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** Runs [action] when a confirmation dialog answers yes. */
class ResetThemeListener(private val action: () -> Unit) : FragmentResultListener {
    /**
     * The request key and result bundle are ignored; any result under its key runs the action.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) = action()
}
