package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.api.LoginAction
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.middleware.AccountLookupMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenMiddleware
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The bouncer's state: the screen it shows ([state]; a fresh bouncer loads first) and, once the
 * sign-in ends, how it ended ([result]).
 */
internal class BouncerModel {

    private val states = MutableStateFlow<BouncerViewState>(LoadingState(true, true))

    private val results = MutableStateFlow<BouncerResult?>(null)

    val state: StateFlow<BouncerViewState> get() = states

    val result: StateFlow<BouncerResult?> get() = results

    /** The sign-in ends with [result]. */
    fun finish(result: BouncerResult) {
        results.value = result
    }

    /**
     * Runs the sign-in that [properties] ask for. Where they select an account (or, selecting none,
     * the device has a current one), that account is looked up among the stored ones and signed in
     * with a client token from the backend; a failure of either shows the error screen (its tag names
     * the step, as the library's actors tag theirs). With no account the sign-in is the web one (the
     * sloth), whose page is not loaded here: the bouncer keeps loading.
     */
    suspend fun start(
        properties: LoginProperties?,
        accountLookup: AccountLookupMiddleware,
        getClientToken: GetClientTokenMiddleware,
    ) {
        val uid = accountLookup.selectedUid(properties) ?: return
        val account = accountLookup.lookupAccount(uid)
        if (account == null) {
            states.value = ErrorState("SelectAccountByUidActor", "Can not select account with uid $uid.", null)
            return
        }
        getClientToken.getClientToken(account)
            .onSuccess { finish(Success(account, it, LoginAction.EMPTY)) }
            .onFailure { states.value = ErrorState("GetClientTokenActor", it.message ?: it.toString(), it) }
    }
}
