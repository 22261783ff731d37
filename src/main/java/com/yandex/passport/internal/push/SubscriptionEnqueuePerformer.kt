/*
 * Sends a PushCommand on one of two paths chosen by DeliveryMode. COROUTINE runs the command's
 * work through runWork on the global scope with the IO dispatcher. JOB_INTENT_SERVICE enqueues the
 * command's intent to PassportPushRegistrationService.
 */
package com.yandex.passport.internal.push

import android.content.Context
import androidx.core.app.JobIntentService
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import kotlinx.coroutines.launch

/**
 * Enqueue token registration command
 */
internal class SubscriptionEnqueuePerformer(
    private val context: Context,
    private val coroutineScopes: CoroutineScopes,
    private val coroutineDispatchers: CoroutineDispatchers,
    val passportPushRegistrationUseCase: PushVersionMigration
) {

    /**
     * Same behavior as enqueue, under another name.
     */
    fun schedule(mode: DeliveryMode, command: PushCommand) = enqueue(mode, command)

    fun enqueue(mode: DeliveryMode, command: PushCommand) {
        when (mode) {
            // The work is launched in the global scope, so it is not tied to the caller's
            // lifecycle and enqueue returns without waiting for it.
            DeliveryMode.COROUTINE -> coroutineScopes.global.launch(coroutineDispatchers.io) {
                runWork(command)
            }

            DeliveryMode.JOB_INTENT_SERVICE -> {
                val intent = command.createIntent()
                JobIntentService.enqueueWork(
                    context,
                    PassportPushRegistrationService::class.java,
                    542961,
                    intent
                )
            }
        }
    }
}
