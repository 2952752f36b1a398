// Stand-in for Lottie's animatable value built from decoded keyframes.
package app.values

class DecoderResult(val keyframes: List<*>)
