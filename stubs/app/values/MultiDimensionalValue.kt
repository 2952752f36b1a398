// Stand-in for Lottie's animatable point value: its keyframes.
package app.values

class MultiDimensionalValue(val keyframes: List<*>)
