package app.rotation.ui

import com.belbefen.rotationcontrol.view.EachAppFragment

/**
 * Orders apps by label; compareValues puts null labels first.
 */
class EachAppComparator: Comparator<EachAppFragment.AppInfo> {
    override fun compare(p0: EachAppFragment.AppInfo, p1: EachAppFragment.AppInfo): Int = compareValues(p0.label, p1.label)
}
