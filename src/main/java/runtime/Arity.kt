package runtime

/** A function that knows how many parameters it takes. */
interface Arity<out R> : Function<R> {
    /**
     * Number of parameters the function takes.
     */
    val arity: Int
}
