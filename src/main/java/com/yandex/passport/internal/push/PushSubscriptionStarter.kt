package com.yandex.passport.internal.push

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.permission.PermissionChecker
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.properties.PassportProperties2

/**
 * Initiates push token registration for an account.
 *
 * Determines whether to use coroutines or [PassportPushRegistrationService] based on
 * feature flags and permissions, then enqueues a token registration command.
 */
internal class PushSubscriptionStarter(
    val context: Context,
    val properties: PassportProperties2,
    private val permissionManager: PermissionChecker,
    private val flagRepository: FlagRepository,
    private val subscriptionEnqueuePerformer: SubscriptionEnqueuePerformer
) {

    /** Where the subscription performer hands its command (the enqueuer, under the name it reads). */
    val workScheduler: SubscriptionEnqueuePerformer get() = subscriptionEnqueuePerformer

    /** The delivery of a subscription's work, as [resolveMode] gives it. */
    fun subscriptionWork(): DeliveryMode = resolveMode()

    /**
     * Enqueue a token registration command for [uid].
     *
     * Skipped if no push token providers are configured.
     * Resolves [DeliveryMode] from flags and permissions, then delegates to
     * [subscriptionEnqueuePerformer].
     */
    fun enqueueSubscription(uid: Uid?) {
        // With no push token providers configured, nothing is enqueued and no mode is resolved.
        if (properties.pushTokenProviders.isEmpty()) return
        val mode = resolveMode()
        // A null uid is passed through unchanged into the command.
        val command = uid.createRegistrationCommand(context)
        subscriptionEnqueuePerformer.enqueue(mode, command)
    }

    /** Enqueue the removal of [uid]'s push token (on logout or a revoked master token). */
    fun cancel(uid: Uid) {
        if (properties.pushTokenProviders.isEmpty()) return
        subscriptionEnqueuePerformer.enqueue(resolveMode(), PushRegistrationCommand(context, uid, PushRegistrationCommand.TYPE_REMOVE_TOKEN))
    }

    /**
     * Decide which [DeliveryMode] to use.
     *
     * Coroutines are used when:
     * - the coroutine registration flag is enabled, OR
     * - the host app does not hold WAKE_LOCK permission.
     */
    fun resolveMode(): DeliveryMode =
        if (flagRepository.get(Flags.PUSH_REGISTRATION_VIA_COROUTINE) ||
            ContextCompat.checkSelfPermission(
                permissionManager.context,
                "android.permission.WAKE_LOCK"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The flag wins even when WAKE_LOCK is granted; the permission check only matters when
            // the flag is off.
            DeliveryMode.COROUTINE
        } else {
            // Reached only when the flag is off and WAKE_LOCK is granted.
            DeliveryMode.JOB_INTENT_SERVICE
        }

    /**
     * Always builds a refresh command, so this starter never enqueues a token removal.
     */
    private fun Uid?.createRegistrationCommand(context: Context) =
        PushRegistrationCommand(context, this, PushRegistrationCommand.TYPE_REFRESH_TOKEN)
}
