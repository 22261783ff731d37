// The kinds of DispatchRunnable (DispatchRunnable.kt; the sign-in library's 0-2 are in the class) that are other libraries'
// code R8 merged in, second copies of served or stood-in libraries: 3 androidx.activity (the back invoker's observer), 4
// an AndroidX library's view-tag timestamps (d1.G_2, among R8's AndroidX names), 5 Google's datatransport runtime (its ForcedSender), 6 androidx.core (ViewCompat),
// 13 androidx.core (ResourcesCompat's font callback), 7-11 the AppMetrica SDK (io.appmetrica.analytics), 12 and 14 WorkManager
// (its serial executor's task), 15 the maker's metrics SDK (com.yandex.pulse's state file), 16 a library's background-priority
// serial executor task (as 12/14), 17 and 18 a library's state store and list observer (R8 names not in the project; no program
// or sign-in class read). Out of the build (README).
package com.yandex.passport.internal.ui.common

import android.graphics.Typeface
import android.os.Binder
import android.os.Process
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.yandex.pulse.metrics.MetricsState
import io.appmetrica.analytics.RtmClientEvent
import io.appmetrica.analytics.RtmConfig
import io.appmetrica.analytics.RtmErrorEvent
import io.appmetrica.analytics.impl.Nk
import io.appmetrica.analytics.impl.Q0_2
import io.appmetrica.analytics.impl.U_2
import io.appmetrica.analytics.impl.ad_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import java.util.zip.CRC32

/**
 * Runnable that performs one of several actions selected by [kind] on [target] with [argument].
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?) : Runnable {
    /**
     * Each kind expects fixed types for target and argument. A mismatch throws ClassCastException
     * here.
     */
    override fun run() {
        when (kind) {
            // ProgressPresenter posts this kind after a delay to reveal its hidden layout.
            0 -> {
                (target as LinearLayout).visibility = View.VISIBLE

                v5.a_2.I((argument as ProgressPresenter).ui.progress)
            }

            3 -> d.n_2.`_access$addObserverForBackInvoker`(target as d.n_2, argument as d.D_2)

            4 -> {
                val recorder = target as d1.G_2
                val views = argument as Array<View>
                // A tag id of -1 means that tag is not set, so those views are left untouched.
                if (recorder.p != -1) {
                    for (view in views) {
                        view.setTag(recorder.p, System.nanoTime())
                    }
                }
                if (recorder.q != -1) {
                    for (view in views) {
                        view.setTag(recorder.q, null)
                    }
                }
            }

            5 -> {
                val sender = target as e7.c_2
                try {
                    val transport = sender.h
                    val priority = Q4.c_2.HIGHEST
                    if (transport is T4.p_2) {
                        val transportContext = transport.b.b(priority)
                        T4.q_2.a().d.a(transportContext, 1)
                    } else if (Log.isLoggable("TRuntime." + "ForcedSender", Log.WARN)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                    }
                } catch (_: Exception) {
                    // Sending is best effort; the latch is released in any case.
                }
                (argument as CountDownLatch)
                    .countDown()
            }

            6 -> t1.C_2.p(target as View, (argument as fh.a_2).a)

            7 -> Nk.a(target as Nk, argument as RtmErrorEvent)

            8 -> Nk.a(target as Nk, argument as RtmConfig)

            9 -> Nk.a(target as Nk, argument as RtmClientEvent)

            10 -> Q0_2.a(target as Q0_2, argument as PluginErrorDetails)

            11 -> ad_2.a(target as ad_2, argument as U_2)

            // Kinds 12 and 14 do the same work with target and argument swapped. In both,
            // executor.a() runs even if the runnable throws.
            12 -> {
                val runnable = argument as Runnable
                val executor = target as S2.i_2
                try {
                    runnable.run()
                } finally {
                    executor.a()
                }
            }

            13 -> (target as k1.b_2).j(argument as Typeface)

            14 -> {
                val runnable = target as Runnable
                val executor = argument as S2.i_2
                try {
                    runnable.run()
                } finally {
                    executor.a()
                }
            }

            15 -> {
                val histogram = MetricsState.j
                val state = target as MetricsState
                val stateFile = state.a
                val serializedState = argument as ByteArray

                // The state goes to a temporary file first and is then renamed over the real one.
                // An interrupted write never leaves a partial state file.
                val file = File(stateFile.path + ".tmp")
                try {
                    try {
                        var out: FileOutputStream? = null
                        try {
                            out = FileOutputStream(file)
                            val checksum = CRC32()
                            checksum.update(serializedState)
                            // The header is the 8-byte big-endian CRC32 of the payload. A 100-byte
                            // state therefore gives a 108-byte file.
                            val buffer = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN)
                            buffer.putLong(checksum.value)
                            out.write(buffer.array())
                            out.write(serializedState)
                        } finally {
                            if (out != null) {
                                try {
                                    out.close()
                                } catch (_: IOException) {
                                    // Closing failures are ignored.
                                }
                            }
                        }
                        // A failed rename is turned into an IOException, so it is recorded as
                        // failure 1 instead of success 0.
                        if (!file.renameTo(stateFile)) {
                            throw IOException()
                        }
                        histogram.b(0)
                    } finally {
                        // After a successful rename there is no temporary file left, so this
                        // delete only matters on failure.
                        file.delete()
                    }
                } catch (_: IOException) {
                    histogram.b(1)
                }
            }

            16 -> {
                val runnable = target as Runnable
                val executor = argument as xa.C_2
                try {
                    // The thread drops to background priority before the work runs. Binder
                    // commands are flushed only if run returns normally.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    runnable.run()
                    Binder.flushPendingCommands()
                } finally {
                    executor.a()
                }
            }

            17 -> {
                val store = (target as xf.l_2).b
                R8.e_2.Q()
                @Suppress("UNCHECKED_CAST")
                val update = argument as (qh.g_2) -> qh.g_2
                // The stored value is replaced by the update applied to its current value.
                store.b(update(store.e))
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = argument as ArrayList<Any?>
                (target as yg.y_2).e(list)
            }
        }
    }
}
