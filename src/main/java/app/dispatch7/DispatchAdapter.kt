package app.dispatch7

import android.graphics.BitmapFactory
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.common.logger.LogLevel2

import com.yandex.passport.legacy.LegacyLogger
import com.yandex.passport.legacy.async.ResultCallback
import com.yandex.passport.legacy.async.Transformer

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour of each call.
 * The sign-in library makes it as a legacy task's result callback (kinds 17, 22-24) and as the
 * step that decodes a downloaded picture; it is also the sms retriever's start callbacks (13 its failure,
 * the others the phone number hint's) as Play services tasks' listeners; its other kinds, which nothing makes, stand in
 * DispatchAdapterUncreated.kt, out of the build.
 */
class DispatchAdapter(val kind: Int) : Transformer, ResultCallback, OnFailureListener, OnSuccessListener<Any?> {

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

    /**
     * Kind 13 reports the failure as an error. Every other kind logs it only as a warning, and
     * only when logging is enabled.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            13 -> { LegacyLogger.error("Error starting sms retriever", e) }
            else -> {
                if (Logger2.isEnabled()) {
                    Logger2.log(LogLevel2.WARN, null, "Phone Number Hint failure", e)
                }
            }
        }
    }

    /**
     * The success value carries nothing; it is cast to Void? and ignored.
     */
    override fun onSuccess(value: Any?) {
        @Suppress("UNUSED_VARIABLE") val v = value as Void?
        LegacyLogger.debug("Success starting sms retriever")
    }
}
