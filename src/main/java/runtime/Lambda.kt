/*
 * Base for function objects with a fixed arity; toString is handed to LambdaRenderer.factory.
 */
package runtime

import java.io.Serializable

abstract class Lambda<out R>(override val arity: Int) : Function<R>, Arity<R>, Serializable {
    override fun toString(): String = LambdaRenderer.factory.render(this)
}
