package app.dispatch7

import android.graphics.BitmapFactory

import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.common.logger.LogLevel2

import com.yandex.passport.legacy.LegacyLogger
import com.yandex.passport.legacy.async.ResultCallback
import com.yandex.passport.legacy.async.Transformer

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour of each call.
 * The sign-in library makes it as a legacy task's result callback (kinds 17, 22-24) and as the
 * step that decodes a downloaded picture; its other kinds, which nothing makes, stand in
 * DispatchAdapterUncreated.kt, out of the build.
 */
class DispatchAdapter(val kind: Int) : Transformer, ResultCallback {

    /**
     * value must be a non-null ByteArray, because null fails the cast. BitmapFactory returns null
     * when the bytes cannot be decoded.
     */
    override fun transform(value: Any?): Any? = value.let { val b = it as ByteArray; BitmapFactory.decodeByteArray(b, 0, b.size) }

    /**
     * value must be a Throwable, except for kind 23, which expects null. A kind without a branch
     * rethrows value wrapped in IllegalStateException.
     */
    override fun onResult(value: Any?) {
        when (kind) {
            15 -> {
                val e = value as Throwable
                // The check avoids building the log call when logging is off.
                if (Logger2.isEnabled()) {
                    Logger2.log(LogLevel2.ERROR, null, "Error loading avatar", e)
                }
            }
            16 -> {
                val e = value as Throwable
                if (Logger2.isEnabled()) {
                    Logger2.log(LogLevel2.ERROR, null, "Error loading avatar", e)
                }
            }
            // Wrapping adds a stack trace from this call site and keeps the original as the cause.
            17 -> { LegacyLogger.report(Exception(value as Throwable)) }
            18 -> {
                val e = value as Throwable
                if (Logger2.isEnabled()) {
                    Logger2.log(LogLevel2.ERROR, null, "Error loading app icon", e)
                }
            }
            19 -> {
                val e = value as Throwable
                if (Logger2.isEnabled()) {
                    Logger2.log(LogLevel2.ERROR, null, "Error loading app icon", e)
                }
            }
            22 -> { LegacyLogger.error("Failed to get debug information", value as Throwable) }
            23 -> {
                @Suppress("UNUSED_VARIABLE") val v = value as Void?
            }
            else -> { throw IllegalStateException(value as Throwable) }
        }
    }
}
