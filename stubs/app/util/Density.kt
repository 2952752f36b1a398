// Stand-in for Lottie's dp scale: the screen density.
package app.util

import android.content.res.Resources

object Density {
    fun getDensity(): Float = Resources.getSystem().displayMetrics.density
}
