package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.links.openPlayStore
import com.belbefen.rotationcontrol.R
import com.belbefen.rotationcontrol.view.dialog.ReviewDialogViewModel
import kotlinx.coroutines.launch

/** Asks for a review: rating opens the store page and marks the app reviewed; later just closes. */
class ReviewDialog : ReviewDialogBase() {
    /**
     * Built through the Hilt factory that ReviewDialogBase returns as the default, so the view
     * model gets its dependencies.
     */
    val viewModel: ReviewDialogViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        val settings = viewModel.settings
        return AlertDialog.Builder(context).apply {
            setTitle(R.string.dialog_title_review)
            setMessage(R.string.dialog_message_review)
            // Opening the store does not wait for the stored flag; the write runs on its own.
            setPositiveButton(R.string.dialog_button_review) { _, _ ->
                // The activity's scope outlives the dialog, so the write is not cut short.
                context.lifecycleScope.launch { settings.reviewStore.updateReviewed(true) }
                openPlayStore(context)
            }
            // A null listener means this button only dismisses; nothing is stored.
            setNegativeButton(R.string.dialog_button_later, null)
        }.create()
    }

    companion object {
        const val TAG = "ReviewDialog"

        /** Shows the dialog unless one is showing or the state is saved; true when it was shown. */
        fun showIfNeeded(manager: FragmentManager): Boolean {
            // Showing after the state is saved would throw, and a second dialog with the same tag
            // would stack on the first.
            if (manager.isStateSaved || manager.findFragmentByTag(TAG) != null) return false
            // showNow commits at once, so a call right after this one already finds the tag.
            ReviewDialog().showNow(manager, TAG)
            return true
        }
    }
}
