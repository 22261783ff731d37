/*
 * Answers the SMS code command by waiting for a local broadcast. perform registers a receiver for
 * the SMS code action, starts the SMS retriever, and suspends on a deferred that is handed to the
 * receiver's DispatchTask. The receiver is unregistered once that deferred completes, whatever the
 * outcome.
 */
package com.yandex.passport.internal.sloth.performers

import android.content.Context
import android.content.IntentFilter
import app.constraints.DispatchTask
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper as AnalyticsTracker
import com.yandex.passport.internal.smsretriever.SmsRetrieverHandler
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext

internal class SmsCodePerformer(
    private val context: Context,
    val smsRetrieverHelper: SmsRetrieverHandler,
    val reporter: AnalyticsTracker,
    private val coroutineScopes: CoroutineScopes,
) : CommandPerformer<Unit> {

    /**
     * Lazy, so LocalBroadcastManager is fetched on the first perform; the same instance is then
     * reused for both register and unregister.
     */
    @JvmField internal val smsConsentClient = lazy {
        LocalBroadcastManager.getInstance(context)
    }

    override suspend fun perform(params: SlothParams, command: Unit): g8.c_2<CommandResult, CommandError> {
        // Making the caller's Job its parent means that cancelling the command also cancels the
        // deferred, which ends await and still runs the unregister hook.
        val resumer = CompletableDeferred<g8.c_2<CommandResult, CommandError>>(coroutineContext[Job])
        val smsReceiver = x4.d_2 {
            DispatchTask(this, 6, resumer).invoke()
        }

        smsConsentClient.value.registerReceiver(
            smsReceiver,
            IntentFilter("com.yandex.passport.internal.SMS_CODE_RECEIVED"),
        )
        // The receiver is registered before the retriever starts, so a code that arrives at once
        // is not missed.
        smsRetrieverHelper.start()

        // This hook runs on normal completion, failure or cancellation, so the receiver never
        // stays registered after perform returns.
        resumer.invokeOnCompletion {
            smsConsentClient.value.unregisterReceiver(smsReceiver)
        }
        return resumer.await()
    }
}
