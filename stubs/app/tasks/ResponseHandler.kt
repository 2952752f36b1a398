// Stand-in for a Play services Continuation over a completed response.
package app.tasks

fun interface ResponseHandler {
    fun handleResponse(response: Response): Any
}
