/*
 * Shows a tappable list with one row per IconShape constant, in declaration order, each row
 * showing that shape's icon and title. A tap goes to IconShapeClickListener, which receives this
 * dialog.
 */
package app.rotation.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.design.IconShape
import app.binding.ItemIconShapeBinding
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belbefen.rotationcontrol.R

class IconShapeDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.menu_title_icon_shape)
            setAdapter(IconShapeAdapter(requireContext()), IconShapeClickListener(this@IconShapeDialog))
        }.create()

    class IconShapeAdapter(context: Context) : BaseAdapter() {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Row positions, getItem and getItemId all index this one array, so its order fixes which
        // shape each row means.
        val shapes: Array<IconShape> = IconShape.values()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A recycled row is rebound rather than inflated again. A new row is inflated against
            // the parent for layout parameters without being attached.
            val binding = if (convertView == null) {
                ItemIconShapeBinding.bind(inflater.inflate(R.layout.item_icon_shape, parent, false))
            } else {
                ItemIconShapeBinding.bind(convertView)
            }
            val shape = shapes[position]

            binding.icon.setImageResource(shape.iconResId)
            binding.title.setText(shape.titleResId)

            return binding.root
        }

        override fun getCount(): Int = shapes.size

        override fun getItem(position: Int): Any = shapes[position]

        // The id is just the row index, so ids follow position rather than the shape itself.
        override fun getItemId(position: Int): Long = position.toLong()
    }

    companion object {
        const val NONE = 0
    }
}
