// Stand-in for Kotlin's ReflectionFactory.renderLambdaToString: a lambda shown as its function type.
package runtime

class LambdaRenderer {
    fun render(lambda: Lambda<*>): String {
        val type = lambda.javaClass.genericInterfaces[0].toString()
        return if (type.startsWith("kotlin.jvm.functions.")) type.substring(21) else type
    }

    companion object {
        @JvmField
        val factory = LambdaRenderer()
    }
}
