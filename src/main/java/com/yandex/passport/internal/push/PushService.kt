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
 * The library's pushes (the web card's dependencies name it, as their notification helper). A push that comes
 * is parsed ([payloadParser]) and handed to [pushHandler] for the signed-in account it names ([processPush]);
 * an account's push token is registered with the backend ([registerPush]), a failed registration tried again
 * up to [MAX_ATTEMPTS] times in all ([retryRegistration]; [delayedRegistration] after the flags' delay).
 * [analyticsTracker] gives the device id (by default the analytics SDK's, through the handler's context).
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
     * The graph's form (`push/LoginProviderFactory` kind 0, the process graph's eighteen parts): the auth
     * reporter's [EventReporter] reports, [pushSender] sends the registrations, [messageHandler] (over
     * its notification factory and presenter) shows the pushes. The parts no call here reads are taken as
     * given.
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
        forget(account.uid)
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
     * `PushBatchContinuation`), as [syncAccounts] does; the registrations sent, none when the
     * account is not signed in.
     */
    suspend fun processBatch(uid: Uid): Int = registerAll(null, uid)

    /** The payload a registration that no push started reports: the account's uid and environment only. */
    private fun registrationPayload(uid: Uid) = PushPayload(uid.value, uid.environment, null, null, null, null, null)

    /**
     * The host's push tokens still to register (its frame `PushTokenContinuation`, a walk over the
     * platforms): [pending] and the token of each of [platforms] not in [sent].
     */
    suspend fun collectTokens(
        platforms: Array<com.yandex.passport.api.AuthMode>, sent: Set<String>, pending: Set<String>,
    ): Set<String> {
        val tokens = LinkedHashSet(pending)
        for (platform in platforms) {
            val token = pushSubscriber.token(platform) ?: continue
            if (token !in sent) tokens.add(token)
        }
        return tokens
    }

    /**
     * Registers the signed-in accounts (only [uid] when given) for [authMode]'s platform (every platform when
     * none) with the tokens the host handed in (its frame `PushAccountsSyncContinuation`: a loop over the
     * accounts, within it one over the platforms); a token registered once per account. True when any was.
     */
    suspend fun syncAccounts(authMode: com.yandex.passport.api.AuthMode?, uid: Uid?): Boolean = registerAll(authMode, uid) > 0

    /** The loop of [syncAccounts] and [processBatch]: the registrations sent. */
    private suspend fun registerAll(authMode: com.yandex.passport.api.AuthMode?, uid: Uid?): Int {
        val repository = accountsRetriever.getAccount()
        val accounts = if (uid != null) listOfNotNull(repository.findByUidObject(uid)) else repository.getAllAccounts()
        val platforms = authMode?.let { listOf(it) } ?: com.yandex.passport.api.AuthMode.values().toList()
        var count = 0
        for (account in accounts) {
            val tokens = HashSet<String>()
            for (platform in platforms) {
                val token = pushSubscriber.token(platform) ?: continue
                if (!tokens.add(token)) continue
                register(account, token, registrationPayload(account.uid))
                count++
            }
        }
        return count
    }

    /** Forgets [uid]'s registration waiting for a retry. */
    private fun forget(uid: Uid) {
        tokens.remove(uid)
        attempts.remove(uid)
    }

    /**
     * Walks the registrations waiting for a retry (its frame `PushStateContinuation`): while [active], each
     * whose account is still signed in is tried again; the others are dropped. The ones tried.
     */
    suspend fun resolveState(active: Boolean): Int {
        val repository = accountsRetriever.getAccount()
        var tried = 0
        for ((uid, _) in HashMap(tokens)) {
            val account = repository.findByUidObject(uid)
            if (!active || account == null) {
                forget(uid)
                continue
            }
            retryRegistration(registrationPayload(uid), account)
            tried++
        }
        return tried
    }

    /** Handles a push that came as [bundle]. */
    suspend fun onMessage(bundle: Bundle): Any? = processPush(bundle)

    companion object {
        const val MAX_ATTEMPTS = 3

        /**
         * Registers [request]'s push tokens for its account, when signed in (its frame `ServiceContinuation`);
         * true when it is.
         */
        @JvmStatic
        suspend fun handleRegistration(service: PushService, request: PushRequest): Boolean {
            val account = service.findAccount(request.uid.value, listOf(request.uid.environment)) ?: return false
            for (token in request.pushTokens) service.register(account, token, service.registrationPayload(request.uid))
            return true
        }

        /**
         * Drops [request]'s account from the library's pushes (its frame `ServiceContinuationC`): unmarked, and
         * its registrations waiting for a retry forgotten.
         */
        @JvmStatic
        suspend fun handleUnregistration(service: PushService, request: PushRequest) {
            service.forget(request.uid)
            service.pushSubscriber.unsubscribe(request.uid, false)
        }
    }
}
