/*
 * Shows a dialog whose only content is a vertical list of every entry in OrientationInfo.items,
 * with an OK button. The adapter reads that shared list directly at count and bind time. Each row
 * therefore reflects the list's contents when it is bound, not a snapshot taken when the dialog
 * opened.
 */
package app.rotation.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrientationItemBinding
import app.orientation.OrientationInfo
import com.belbefen.rotationcontrol.R

class AppListDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        // The list is built in code rather than inflated, so every display setting is applied
        // right here.
        val list = RecyclerView(context, null).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = AppListAdapter(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // Disabling overscroll and enabling the vertical fading edge makes the list edges fade
            // instead of glowing.
            overScrollMode = View.OVER_SCROLL_NEVER
            isVerticalFadingEdgeEnabled = true
        }

        return AlertDialog.Builder(context).apply {
            setView(list)
            // A null listener still dismisses, because AlertDialog closes itself after any button
            // click.
            setPositiveButton(R.string.ok, null)
        }.create()
    }

    /**
     * The holder keeps the binding so each bind reaches the row views without looking them up
     * again.
     */
    class AppViewHolder(val binding: OrientationItemBinding) : RecyclerView.ViewHolder(binding.root)

    class AppListAdapter(context: Context) : RecyclerView.Adapter<AppViewHolder>() {
        private val inflater = LayoutInflater.from(context)

        override fun getItemCount(): Int = OrientationInfo.items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AppViewHolder(OrientationItemBinding.inflate(inflater, parent))

        override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
            // The position is always in range because getItemCount reports the size of this same
            // list.
            val item = OrientationInfo.items[position]

            with(holder.binding) {
                // Each row shows the item's icon resource and its label and description string
                // resources.
                slider.setImageResource(item.iconRes)
                preview.setText(item.label)
                description.setText(item.description)
            }
        }
    }
}
