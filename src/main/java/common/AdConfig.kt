package common

/**
 * The screens' native-ad placements.
 */
object AdConfig {
    val nativeAdPlacements: Collection<String> = setOf("MainFragmentNB", "DetailedSetNB", "EachAppNB")
}
