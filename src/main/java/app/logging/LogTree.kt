/*
 * Routes error logging by level. The metric level fans each call out to every tree in
 * Logger2.loggers. Otherwise each public method passes Log.ERROR to the private log, which reads
 * and clears a per-thread tag, builds the message with any stack trace, writes a Crashlytics log
 * line and records an exception.
 */
package app.logging

import android.util.Log
import app.log.Logger2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.PrintWriter
import java.io.StringWriter

/** Log tree: [LEVEL_FIREBASE] sends messages to Firebase Crashlytics,
 *  [LEVEL_METRIC] forwards every call to all trees in [Logger2.loggers]. */
public class LogTree(public val level: Int) {

     /**
      * At the metric level, calls go to each logger in Logger2.loggers in list order, and a null
      * entry throws NullPointerException.
      */
     fun logError(e: Exception?, format: String?, vararg args: Any?) {
        when (level) {
            LEVEL_METRIC -> {
                for (logger in Logger2.loggers) {
                    logger!!.logError(e, format, *args)
                }
            }
            else -> log(Log.ERROR, e, format, *args)
        }
    }


     fun logErrorMessage(format: String?, vararg args: Any?) {
        when (level) {
            LEVEL_METRIC -> {
                for (logger in Logger2.loggers) {
                    logger!!.logErrorMessage(format, *args)
                }
            }
            else -> log(Log.ERROR, null, format, *args)
        }
    }


     fun logThrowable(t: Throwable?) {
        when (level) {
            LEVEL_METRIC -> {
                for (logger in Logger2.loggers) {
                    logger!!.logThrowable(t)
                }
            }
            else -> log(Log.ERROR, t, null)
        }
    }

    /**
     * A tag set on a thread applies only to that thread's next message, because log removes it
     * after reading it.
     */
    val tag: ThreadLocal<String> = ThreadLocal()



    private fun log(priority: Int, t: Throwable?, format: String?, vararg args: Any?) {
        val tag: String? = this.tag.get()
        if (tag != null) {
            this.tag.remove()
        }
        // An empty format counts as missing, so with no throwable nothing is logged.
        val logMessage = if (format != null && format.isEmpty()) null else format
        var message: String
        if (logMessage == null) {
            if (t == null) {
                return  // Swallow message if it's null and there's no throwable.
            }
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            t.printStackTrace(pw)
            pw.flush()
            message = sw.toString()
        } else {
            // A format with no args is used verbatim, so a % inside it is not parsed.
            message = if (args.isNotEmpty()) String.format(logMessage, *args) else logMessage
            if (t != null) {
                val sw = StringWriter(256)
                val pw = PrintWriter(sw, false)
                t.printStackTrace(pw)
                pw.flush()
                message += "\n" + sw.toString()
            }
        }
        // The public methods reach this point only when the level isn't LEVEL_METRIC, so any level
        // other than LEVEL_FIREBASE ends in an AssertionError.
        when (level) {
            LEVEL_FIREBASE -> {
                when (priority) {
                    // Verbose and debug messages never reach Crashlytics.
                    Log.VERBOSE, Log.DEBUG -> {}
                    else -> {
                        val crashlytics = FirebaseCrashlytics.getInstance()
                        val priorityLetter =
                            when (priority) {
                                Log.VERBOSE -> "V"
                                Log.DEBUG -> "D"
                                Log.INFO -> "I"
                                Log.WARN -> "W"
                                Log.ERROR -> "E"
                                Log.ASSERT -> "A"
                                else -> "U"
                            }
                        // The line is the priority letter, a slash, the tag or nothing, a colon
                        // and the message, e.g. E/Net: timeout.
                        crashlytics.log(priorityLetter + "/" + (tag ?: "") + ": " + message)
                        if (priority == Log.ERROR) {
                            var thrown = t
                            if (thrown == null) {
                                // With no throwable given, a RuntimeException carrying the message
                                // is created so that an exception is still recorded.
                                thrown = RuntimeException(message)
                            }
                            if (t == null) {
                                // Drop the logging frames from the top of the synthetic stack trace.
                                val stack = thrown.stackTrace
                                var i = 0
                                // Leading frames from LogTree, or from classes whose name starts
                                // with Logger2's package name, are skipped up to the first other
                                // frame. For example, frames LogTree, LogTree, Caller give i = 2.
                                while (i < stack.size) {
                                    val className = stack[i].className
                                    val flag1 = className == LogTree::class.java.name
                                    val p: String = Logger2::class.java.getPackage().name
                                    val flag2 = className.startsWith(p, false)
                                    if (!flag1 && !flag2) break
                                    i++
                                }
                                // If every frame matches, the trace is kept whole instead of being
                                // emptied.
                                if (i < stack.size) {
                                    thrown.stackTrace = stack.copyOfRange(i, stack.size)
                                }
                            }
                            FirebaseCrashlytics.getInstance().recordException(thrown)
                        }
                    }
                }
            }
            else -> throw AssertionError("Missing override for log method.")
        }
    }

    public companion object {

         val LEVEL_FIREBASE: Int = 0

         val LEVEL_METRIC: Int = 1
    }
}
