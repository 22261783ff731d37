package app.metro

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Text of a failure for the log list's results: an exception's stack trace, anything else as is.
 */
object MetroErrors {
    fun describe(cause: Any?): String {
        if (cause !is Throwable) return cause.toString()
        val writer = StringWriter()
        PrintWriter(writer).use { cause.printStackTrace(it) }
        return writer.toString()
    }
}
