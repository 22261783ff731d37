package bridge

import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.LoggingDelegate

/**
 * R8-merged logging bridge chosen by [kind]; 27: the sign-in library's log handed to the host's
 * log output from its start properties.
 */
class LogBridge(private val kind: Int, private val output: LoggingDelegate) : LoggingDelegate {
    override fun isEnabled(): Boolean = output.isEnabled()

    override fun log(level: LogLevel2, tag: String?, message: String, throwable: Throwable?) =
        output.log(level, tag, message, throwable)
}
