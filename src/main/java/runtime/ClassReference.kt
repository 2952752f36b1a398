/*
 * Wraps a Java class as a classifier whose equality and hash come only from that class, so two
 * wrappers of one class are equal.
 */
package runtime

class ClassReference(override val jClass: Class<*>) : JClassProvider {

    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }
}
