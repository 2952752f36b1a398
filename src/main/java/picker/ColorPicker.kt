package picker

import androidx.fragment.app.Fragment
import net.mm2d.color.chooser.ColorChooserDialog

/** Opens the colour chooser for a colour slot; the choice comes back under the request key. */
object ColorPickerLauncher {
    /**
     * JvmStatic lets Java callers skip INSTANCE.
     */
    @JvmStatic
    fun open(fragment: Fragment, requestKey: String, color: Int) = ColorChooserDialog.show(fragment, requestKey, color)
}

/** Delivers a chosen colour for one request key to [listener]. */
object ColorPickerResult {
    /**
     * The key must match the one given to ColorPickerLauncher.open, or no colour arrives.
     */
    fun listen(fragment: Fragment, requestKey: String, listener: (Int) -> Unit) =
        ColorChooserDialog.registerListener(fragment, requestKey, listener)
}
