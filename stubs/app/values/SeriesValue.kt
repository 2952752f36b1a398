// Stand-in for Lottie's animatable float value: its keyframes.
package app.values

class SeriesValue(val keyframes: List<*>)
