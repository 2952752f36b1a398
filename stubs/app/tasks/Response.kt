// Stand-in for a Play services Task as a completed response: its result or its error.
package app.tasks

class Response(private val result: Any?, private val error: Throwable?) {
    fun isSuccessful(): Boolean = error == null

    fun getResult(): Any? = result

    fun getError(): Throwable? = error
}
