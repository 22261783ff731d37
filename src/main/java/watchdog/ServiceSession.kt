package watchdog

import android.os.Handler
import android.os.Looper
import errors.ExceptionHandler
import errors.ReportedException

/**
 * Watches the main thread: every [timeoutMillis] it posts a tick there, and when the tick has not
 * run by the next check it reports a [ReportedException] (with the main thread's stack) to
 * [listener], once per hang.
 */
class ServiceSession(private val timeoutMillis: Long = 5000L) : Thread("watchdog") {
    var listener: ExceptionHandler? = null
    var errorListener: ExceptionHandler? = null

    @Volatile
    private var tick = 0L
    private val handler = Handler(Looper.getMainLooper())

    init {
        isDaemon = true
    }

    override fun run() {
        var reported = false
        while (!isInterrupted) {
            val before = tick
            handler.post { tick++ }
            try {
                sleep(timeoutMillis)
            } catch (e: InterruptedException) {
                return
            }
            if (tick == before) {
                if (!reported) {
                    reported = true
                    val main = Looper.getMainLooper().thread
                    val error = ReportedException("Application Not Responding for at least $timeoutMillis ms", main.stackTrace)
                    listener?.handle(error)
                }
            } else {
                reported = false
            }
        }
    }
}
