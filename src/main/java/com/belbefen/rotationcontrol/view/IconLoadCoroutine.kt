/*
 * Loads an app's icon on whatever dispatcher runs this coroutine, caches it on the shared AppInfo,
 * then applies it to the row on the main thread.
 */
package com.belbefen.rotationcontrol.view

import app.binding.ItemRowBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IconLoadCoroutine(
    private val info: EachAppFragment.AppInfo,
    private val adapter: EachAppFragment.EachAppAdapter,
    private val binding: ItemRowBinding,
    private val position: Int,
) {
    suspend fun run() {
        // A null icon falls back to the adapter's default one.
        info.icon = info.info.loadIcon(adapter.context.packageManager)
            ?: adapter.defaultIcon
        withContext(Dispatchers.Main) {
            IconApplyCoroutine(info = info, binding = binding, position = position)
                .run()
        }
    }
}
