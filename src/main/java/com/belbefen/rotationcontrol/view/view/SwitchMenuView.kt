/*
 * Compound row of a title, a switch and a description that shows an on or off text matching the
 * switch, all set up from XML attributes; setChecked keeps switch and text in step afterwards.
 */
package com.belbefen.rotationcontrol.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbefen.rotationcontrol.R
import databinding.ViewSwitchMenuBinding

class SwitchMenuView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding: ViewSwitchMenuBinding
    /**
     * Either text is null when its attribute is unset, leaving the description empty.
     */
    private val checkedText: String?
    private val uncheckedText: String?

    init {
        // Inflates into this view itself, so bind(this) finds the children.
        LayoutInflater.from(context).inflate(R.layout.view_switch_menu, this)
        binding = ViewSwitchMenuBinding.bind(this)

        context.obtainStyledAttributes(attrs, R.styleable.SwitchMenuView).apply {
            binding.menuTitle.text = getString(R.styleable.SwitchMenuView_menuTitle)
            checkedText = getString(R.styleable.SwitchMenuView_menuDescriptionOn)
            uncheckedText = getString(R.styleable.SwitchMenuView_menuDescriptionOff)
            // A missing attribute means unchecked; the description is chosen from the same flag.
            getBoolean(R.styleable.SwitchMenuView_menuChecked, false).also {
                binding.menuSwitch.isChecked = it
                binding.menuDescription.text = if (it) checkedText else uncheckedText
            }
            // All attribute reads must come before recycle().
            recycle()
        }
    }

    fun setChecked(data: Boolean) {
        binding.menuSwitch.isChecked = data
        binding.menuDescription.text = if (data) checkedText else uncheckedText
    }

    /**
     * Reads the switch directly, so user taps are reflected too.
     */
    fun isChecked(): Boolean = binding.menuSwitch.isChecked
}
