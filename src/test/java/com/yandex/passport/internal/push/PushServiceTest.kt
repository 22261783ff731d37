/*
 * Builds a PushService from real storage and account classes over Robolectric's account manager.
 * Its registration use case is an inline object that counts its calls and either answers or
 * throws. Pushes are plain Bundles with uid, title and body. An account with uid 42 is added at
 * the start of each test. The tests enter through processPush, register, PushLaunchLambda and
 * OnPushMessageReceivedPerformer. They judge the outcome by the notifications posted, the call
 * counter, the subscriber's stored state and the names of the events reported.
 */
package com.yandex.passport.internal.push

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.app.NotificationManager
import android.os.Bundle
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.PushRegistrationRequest
import com.yandex.passport.data.network.PushRegistrationResult
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.yandex.passport.internal.methods.PushProcessingRequest
import com.yandex.passport.internal.methods.performer.OnPushMessageReceivedPerformer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push for a signed-in account shows its notification, one for an unknown account is refused, the host's
 * own push is answered as not the library's;
 * a registered push token subscribes the account, a refused one is tried three times and left.
 */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    private val flags = FlagRepository()
    /**
     * Keeps only report names, in order. Counting one name gives how many times that event was
     * reported.
     */
    private val reports = ArrayList<String>()
    private val reporter = EventReporter(object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) { reports += reportName }
        override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
    })
    /**
     * Chain from keys and database up to the SynchronizedAccountProvider the service reads
     * accounts through. Accounts added to the Android account manager by signIn become visible
     * through it.
     */
    private val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
    private val mapper = AccountMapper()
    private val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reporter), keys), CookieCipher(keys), mapper, flags)
    private val helper = AndroidAccountManagerHelper(AccountManager.get(context))
    private val accounts = SynchronizedAccountProvider(
        ImmediateAccountsRetriever(helper, DelayedAccountProvider(database, mapper), database, mapper), BootstrapHelper(database)
    )
    private val subscriber = PushSubscriber(PreferenceStorage(context))
    /**
     * Counts registration attempts across every service built within one test. JUnit makes a new
     * test instance per test method, so each test starts from 0.
     */
    private var requests = 0

    /**
     * accept decides whether the registration use case answers with a result or throws. Throwing
     * is how the retry path is reached.
     */
    private fun service(accept: Boolean) = PushService(
        accounts, reporter, ApplicationDetailsProvider(context), subscriber, flags, EnvironmentDataMapper(),
        PushAccountSource(), PushMessageHandler(context),
        object : UseCase<PushRegistrationRequest, PushRegistrationResult>(Dispatchers.Unconfined) {
            override suspend fun handleEvent(params: PushRegistrationRequest): PushRegistrationResult {
                requests++
                if (!accept) error("refused")
                return PushRegistrationResult("ok")
            }
        }
    )

    /**
     * Uid 42 is stored as account user data. Pushes for "42" match this account, and the uid 7
     * used below matches none.
     */
    private fun signIn() = AccountManager.get(context).addAccountExplicitly(
        Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
    )

    private fun push(uid: String) = Bundle().apply {
        putString("uid", uid)
        putString("title", "Sign-in")
        putString("body", "Someone signed in")
    }

    @Test
    fun pushShowsItsNotificationForASignedInAccountOnly() = runBlocking<Unit> {
        signIn()
        val service = service(accept = true)

        // Processing a push for the signed-in uid posts one notification, which is read back
        // through the notification manager's shadow.
        service.processPush(push("42"))

        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        // A push for an unknown uid is expected to make processPush throw rather than return
        // quietly. runCatching turns that into a failure to check for.
        assertTrue(runCatching { service.processPush(push("7")) }.isFailure)
    }

    @Test
    fun registrationSubscribesOrIsRetriedThreeTimes() = runBlocking<Unit> {
        signIn()
        val account = accounts.getAccount().findByUid(42L)!!
        val payload = PushAccountSource().parse(push("42"))

        // With every attempt refused, register tries three times and files one failure report per
        // try. It then returns without throwing and leaves the account unsubscribed.
        service(accept = false).register(account, "push-token", payload)
        assertEquals(3, requests)
        assertFalse(subscriber.isSubscribed(account.uid))
        assertEquals(3, reports.count { it == "push_registration.failed" })

        // A fresh service that accepts is enough to subscribe the same account. The counter is not
        // checked here, only the stored subscription.
        service(accept = true).register(account, "push-token", payload)
        assertTrue(subscriber.isSubscribed(account.uid))
    }

    @Test
    fun theLaunchLambdaRegistersTheTokenAndItsDelayedRetryFindsNothingLeft() = runBlocking<Unit> {
        signIn()
        val account = accounts.getAccount().findByUid(42L)!!
        val payload = PushAccountSource().parse(push("42"))

        @Suppress("UNCHECKED_CAST")
        (PushLaunchLambda(service(accept = true), account, "push-token", payload, null) as suspend CoroutineScope.() -> Any?)
            .let { coroutineScope { it(this) } }

        // One request means the first attempt succeeded and nothing else started inside the scope
        // sent another.
        assertEquals(1, requests)
        assertTrue(subscriber.isSubscribed(account.uid))
    }

    @Test
    fun thePushReceivedMethodShowsTheLibrarysPushAndRefusesOneWithoutAccount() {
        signIn()
        val performer = OnPushMessageReceivedPerformer(service(accept = true))

        // perform returns a Result, and getOrThrow turns an unexpected failure into a test
        // failure. The Boolean says whether the push was handled as the library's.
        assertTrue(performer.perform(PushProcessingRequest(push("42"))).getOrThrow())
        assertEquals(1, shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size)
        // An empty Bundle carries no uid and yields false rather than a failure. Compare
        // processPush with an unknown uid above, which fails.
        assertFalse(performer.perform(PushProcessingRequest(Bundle())).getOrThrow())
    }

    @Test
    fun theHostsOwnPushIsAnsweredAsNotTheLibrarys() {
        signIn()
        // The only key is yamp, holding a JSON string; no uid, title or body is present.
        val hostPush = Bundle().apply { putString("yamp", "{\"url-scheme\":\"metro://scheme/1\"}") }

        val result = OnPushMessageReceivedPerformer(service(accept = true)).perform(PushProcessingRequest(hostPush))

        assertFalse(result.getOrThrow())
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }
}
