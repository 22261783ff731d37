/*
 * Builds a PushSubscriptionStarter with the coroutine flag on and every dispatcher and scope set
 * to Dispatchers.Unconfined. Its work therefore starts on the calling thread, and the tests read
 * PreferenceStorage straight after each call. They check two things: the per-account
 * isPushSubscribed flag and the push token stored per AuthMode. Between starters, only the list of
 * token providers changes.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.api.AuthMode
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.common.permission.PermissionChecker
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.methods.PushSubscriptionRequest
import com.yandex.passport.internal.methods.performer.PushSubscriptionPerformer
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.storage.PreferenceStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An account's push subscription is enqueued and cancelled through the starter's coroutine mode; a host without token providers enqueues none. */
@RunWith(RobolectricTestRunner::class)
class PushSubscriptionStarterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val storage = PreferenceStorage(context)
    private val uid = Uid(Environment.from(1), 42)
    /**
     * Only io is overridden. Unconfined runs a coroutine on the current thread up to its first
     * suspension.
     */
    private val dispatchers = object : CoroutineDispatchers() {
        override val io = Dispatchers.Unconfined
    }

    /**
     * The tests pass either an empty provider list or one holding a plain string. Nothing else
     * about the providers varies.
     */
    private fun starter(providers: List<Any>) = PushSubscriptionStarter(
        context,
        PassportProperties2(emptyMap(), null, pushTokenProviders = providers),
        PermissionChecker(context),
        FlagRepository(mapOf("push_registration_via_coroutine" to true)),
        SubscriptionEnqueuePerformer(
            context,
            object : CoroutineScopes { override val global = CoroutineScope(Dispatchers.Unconfined) },
            dispatchers,
            PushVersionMigration(dispatchers, storage) { ChooserWrapperLambda(PushSubscriber(storage)) }
        )
    )

    @Test
    fun subscribesAndCancels() {
        val starter = starter(listOf("token provider"))
        starter.enqueueSubscription(uid)
        assertTrue(storage.accountPreferences(uid).isPushSubscribed)
        starter.cancel(uid)
        assertFalse(storage.accountPreferences(uid).isPushSubscribed)
    }

    @Test
    fun noProvidersNoSubscription() {
        // With no providers the flag stays false after the call.
        starter(emptyList()).enqueueSubscription(uid)
        assertFalse(storage.accountPreferences(uid).isPushSubscribed)
    }

    @Test
    fun aNewPushTokenIsKeptForItsPlatformOnlyWithProviders() {
        // With no providers the performer stores no FCM token, whatever token it is given.
        PushSubscriptionPerformer(starter(emptyList())).perform(PushSubscriptionRequest(AuthMode.FCM, "ignored"))
        assertNull(storage.getPushToken(AuthMode.FCM))

        PushSubscriptionPerformer(starter(listOf("token provider"))).perform(PushSubscriptionRequest(AuthMode.FCM, "fcm-token"))
        assertEquals("fcm-token", storage.getPushToken(AuthMode.FCM))
        // Storing an FCM token leaves the HMS slot empty, because tokens are kept per AuthMode.
        assertNull(storage.getPushToken(AuthMode.HMS))
    }
}
