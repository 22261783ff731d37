package com.yandex.passport.internal.ui.social.gimap

import androidx.lifecycle.MutableLiveData

/**
 * The mail sign-in's shared view model, holding the flow's state (a [GimapStateHolder]; the host,
 * `MailGIMAPActivity`, gives it the first one); its steps bind it when they are first made
 * (`BaseSocialFragment` reads it from its activity). It is also the identifier check's
 * `gimapFlow` (`common/DispatchRunnable` kind 2): the environment the flow signs in to, where it goes
 * next ([navigation]) and the provider found for an address ([onProviderDetected]).
 */
class GimapViewModel() : GimapStateHolder() {

    /**
     * The factory's form (R8's `gimap.q_2`, `MultiTaskCallable` 5: the flow's state, the
     * host's request environment and the accounts' updater). The flow starts from [state]
     * signing in to [environment] (a guess: the state carries its own environment here); the updater
     * no member here reads.
     */
    constructor(
        state: GimapResult,
        environment: com.yandex.passport.api.impl.Environment,
        accountsUpdater: com.yandex.passport.internal.core.accounts.AccountsUpdater,
    ) : this() {
        this.state = state.copy(environment = environment)
    }

    val gimapState: GimapState get() = if (hasState) state else GimapState()

    val navigation = GimapNavigation()

    val environment get() = state.environment

    /** The known provider found for the flow's address, for the host to sign in with (what it does is unknown: a guess). */
    val detectedProvider = MutableLiveData<MailProvider>()

    /** The address [email] is served by the known [provider]: the flow keeps the address and hands the provider on. */
    fun onProviderDetected(email: String, provider: MailProvider) {
        synchronized(this) {
            state = GimapResult.copy(state, email, null, null, null, 14)
        }
        detectedProvider.postValue(provider)
    }
}
