// Stand-in for Lottie's JSON reading failure.
package app.json

class ReaderException(message: String, cause: Throwable? = null) : java.io.IOException(message, cause)
