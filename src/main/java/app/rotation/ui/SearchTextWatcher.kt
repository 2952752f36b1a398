/*
 * Filters the per-app list as the user types: each change lowercases the query, reapplies the
 * adapter's filter only when the query differs from the current one, then shows a caution when no
 * apps remain visible and scrolls back to the top.
 */
package app.rotation.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Lifecycle
import com.belbefen.rotationcontrol.view.EachAppFragment
import java.util.Locale

class SearchTextWatcher(
    val fragment: EachAppFragment
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        val query = s.toString()
        // Ignores changes that arrive before the fragment reaches CREATED.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            val adapter = fragment.adapter
            // Locale.ENGLISH keeps lowercasing the same on any device locale.
            val newQuery = query.lowercase(Locale.ENGLISH)
            if (newQuery != adapter.searchQuery) {
                adapter.searchQuery = newQuery
                adapter.applyFilter()
            }
            fragment.binding.noAppCaution.visibility =
                if (fragment.adapter.hasVisibleApps()) View.GONE else View.VISIBLE
            fragment.binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
