/*
 * Orders AppInfo entries by their label, using compareValues so null labels sort first.
 */
package app.rotation.ui

import com.belbefen.rotationcontrol.view.EachAppFragment

class EachAppComparator: Comparator<EachAppFragment.AppInfo> {
    override fun compare(first: EachAppFragment.AppInfo, second: EachAppFragment.AppInfo): Int = compareValues(first.label, second.label)
}
