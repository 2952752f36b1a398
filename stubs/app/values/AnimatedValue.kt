// Stand-in for Lottie's animatable integer value: its keyframes.
package app.values

class AnimatedValue(val keyframes: List<*>)
