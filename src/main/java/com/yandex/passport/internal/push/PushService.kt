package com.yandex.passport.internal.push

import android.content.Context
import android.os.Bundle
import com.yandex.passport.common.analytics.AnalyticsTracker
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineScopesImpl
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.PushRegistrationRequest
import com.yandex.passport.data.network.PushRegistrationResult
import com.yandex.passport.internal.AuthorizedAccount
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.data.network.Push2faCodeRequestExecutor
import com.yandex.passport.internal.network.mappers.ResponseMapper
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.report.reporters.PushEventReporter
import com.yandex.passport.internal.report.reporters.SubscriptionReporter
import com.yandex.passport.internal.usecase.AccountUseCase

/**
 * Written (in no file; the web card's dependencies name it, as their notification helper): the
 * library's pushes. A push that comes is parsed ([payloadParser]) and handed to [pushHandler] for
 * the signed-in account it names ([processPush]); an account's push token is registered with the
 * backend ([registerPush]), a failed registration tried again up to [MAX_ATTEMPTS] times in all
 * ([retryRegistration]; [delayedRegistration] after the flags' delay). [analyticsTracker] gives the device id
 * (by default the analytics SDK's, through the handler's context).
 */
internal class PushService(
    val accountsRetriever: SynchronizedAccountProvider,
    val reporter: EventReporter,
    val applicationDetailsProvider: ApplicationDetailsProvider,
    val pushSubscriber: PushSubscriber,
    val flagRepository: FlagRepository,
    val environmentMapper: EnvironmentDataMapper,
    val payloadParser: PushAccountSource,
    val pushHandler: PushMessageHandler,
    val requestUseCase: UseCase<PushRegistrationRequest, PushRegistrationResult>,
    val analyticsTracker: AnalyticsTracker = CoroutineDispatchers().let { AnalyticsTracker(pushHandler.context, CoroutineScopesImpl(it), it) },
) {
    /**
     * The first commit's form (`push/LoginProviderFactory` kind 0, the process graph's eighteen parts):
     * the auth reporter's [EventReporter] reports, [pushSender] sends the registrations, [messageHandler]
     * (over its notification factory and presenter) shows the pushes. The parts no call here reads
     * are taken as given.
     */
    constructor(
        context: Context,
        accountProvider: SynchronizedAccountProvider,
        eventReporter: AuthEventReporter,
        pushReporter: PushEventReporter,
        analyticsTracker: AnalyticsTracker,
        applicationDetails: ApplicationDetailsProvider,
        pushSubscriber: PushSubscriber,
        codeRequestExecutor: Push2faCodeRequestExecutor,
        notificationsReader: ActiveNotificationsReader,
        dispatchers: CoroutineDispatchers,
        flagRepository: FlagRepository,
        responseMapper: ResponseMapper,
        notificationFactory: PushNotificationFactory,
        notificationPresenter: PushNotificationPresenter,
        messageHandler: PushMessageHandler,
        pushSender: PushSender,
        useCase: AccountUseCase,
        subscriptionReporter: SubscriptionReporter,
    ) : this(
        accountProvider, eventReporter.value, applicationDetails, pushSubscriber, flagRepository,
        EnvironmentDataMapper(), PushAccountSource(), messageHandler, pushSender, analyticsTracker,
    )

    private val tokens = HashMap<Uid, String>()
    private val attempts = HashMap<Uid, Int>()

    /** The signed-in account with [uid] in the first of [environments] that has one. */
    fun findAccount(uid: Long, environments: List<Environment>): PassportAccount? {
        val accounts = accountsRetriever.getAccount()
        return environments.firstNotNullOfOrNull { accounts.findByUidObject(Uid(it, uid)) }
    }

    /** The analytics SDK's device id: its stand-in gives none. */
    fun currentDeviceId(): String? = null

    /** Registers [token] for [account]: the token is kept for a later retry. */
    suspend fun register(account: AuthorizedAccount, token: String, pushPayload: PushPayload) {
        tokens[account.uid] = token
        attempts[account.uid] = 1
        registerPush(account, token, pushPayload)
    }

    /** A registration went through: the account is subscribed to the library's pushes. */
    fun onRegistered(account: AuthorizedAccount, pushPayload: PushPayload, status: String) {
        tokens.remove(account.uid)
        attempts.remove(account.uid)
        pushSubscriber.setSubscribed(account.uid, true)
    }

    /** Tries the account's registration again while attempts are left ([delayedRegistration] waits the flags' delay first). */
    suspend fun retryRegistration(pushPayload: PushPayload, account: AuthorizedAccount) {
        val token = tokens[account.uid] ?: return
        val attempt = attempts[account.uid] ?: return
        if (attempt >= MAX_ATTEMPTS) {
            attempts.remove(account.uid)
            return
        }
        attempts[account.uid] = attempt + 1
        registerPush(account, token, pushPayload)
    }

    /** The dispatchers the push-received method parses on. */
    val coroutineDispatchers = CoroutineDispatchers()

    /**
     * A push that came to the host as [bundle]: parsed, and one of the library's own shown for the signed-in
     * account it names ([processPush]); the payload is what the host gets back.
     */
    suspend fun parse(bundle: Bundle): PushPayload {
        val payload = payloadParser.parse(bundle)
        if (PushCommand.isPassportCommand(payload)) processPush(bundle)
        return payload
    }

    /**
     * A push already parsed (by [source]; its frame `ServiceContinuationB`): handed to [pushHandler] for
     * the signed-in account it names, as [processPush] does; null when no such account is signed in.
     */
    suspend fun handlePayload(payload: PushPayload, source: PushAccountSource): Any? {
        val account = findAccount(payload.uid, PushCommand.environmentsOf(payload)) ?: return null
        return pushHandler.handle(account.uid, payload.title, payload.text)
    }

    /**
     * Registers every signed-in account for [authMode]'s push platform with the token the host handed
     * in for it (its frame `PushSendContinuation`); none without a token. The registrations sent.
     */
    suspend fun send(authMode: com.yandex.passport.api.AuthMode): Int {
        val token = pushSubscriber.token(authMode) ?: return 0
        val accounts = accountsRetriever.getAccount()
        val signedIn = accounts.getAccounts().mapNotNull { accounts.findByName(it.name) }
        for (account in signedIn) register(account, token, registrationPayload(account.uid))
        return signedIn.size
    }

    /**
     * Registers the account [uid] for each push platform whose token the host handed in (its frame
     * `PushBatchContinuation`, a loop over the platforms); the registrations sent, none when the
     * account is not signed in.
     */
    suspend fun processBatch(uid: Uid): Int {
        val account = findAccount(uid.value, listOf(uid.environment)) ?: return 0
        var count = 0
        for (authMode in com.yandex.passport.api.AuthMode.values()) {
            val token = pushSubscriber.token(authMode) ?: continue
            register(account, token, registrationPayload(uid))
            count++
        }
        return count
    }

    /** The payload a registration that no push started reports: the account's uid and environment only. */
    private fun registrationPayload(uid: Uid) = PushPayload(uid.value, uid.environment, null, null, null, null, null)

    /** Handles a push that came as [bundle]. */
    suspend fun onMessage(bundle: Bundle): Any? = processPush(bundle)

    companion object {
        const val MAX_ATTEMPTS = 3
    }
}
