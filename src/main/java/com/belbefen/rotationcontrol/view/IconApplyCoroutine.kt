package com.belbefen.rotationcontrol.view

import app.binding.ItemRowBinding

internal class IconApplyCoroutine(
    private val info: EachAppFragment.AppInfo,
    private val binding: ItemRowBinding,
    private val position: Int,
) {
    fun run() {
        // The row may have been recycled for another position meanwhile
        if (binding.root.tag == position) {
            binding.appIcon.setImageDrawable(info.icon)
        }
    }
}
