package com.yandex.passport.internal.ui.authsdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.AccountsRepository
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.base.UiState
import app.dispatch2.DispatchingListener
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import dagger.internal.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The auth SDK screen's view model (`AuthSdkDependenciesProvider` makes it, the route steps
 * `RouteItem.process` run on it). It runs the route from the account the host asked
 * for ([AuthSdkAccountRoute]) step by step off the main thread: the account's permissions page
 * ([ModernAccountResult], [AuthSdkState]), then, once accepted, its token ([FetchTokenResult],
 * [TokenSuccessResult]). A failed step shows its error ([errors]) with the step to retry.
 */
internal class AuthSdkViewModel(
    @JvmField val eventReporter: EventReporter,
    @JvmField val accountsRetriever: SynchronizedAccountProvider,
    accountsUpdater: AccountsUpdater,
    private val clientChooser: ClientChooser,
    @JvmField val properties: AuthSdkProperties,
    @JvmField val suggestedLanguageUseCase: SuggestedLanguageUseCase,
    @Suppress("UNUSED_PARAMETER") savedState: Bundle?,
) : ViewModel() {

    /** The stored accounts, read anew on each [Provider.get]. */
    @JvmField
    val accountsProvider: Provider<AccountsRepository> = Provider { accountsRetriever.retrieve() }

    /** Marks an account's token broken where the backend refused it. */
    @JvmField
    val tokenReporter = accountsUpdater

    /** What the screen shows: progress, or the permissions page of a challenge. */
    @JvmField
    val state = MutableLiveData<AuthSdkUiState>()

    /** What the screen does once: accept, hand on a result ([ResultObserver] kind 1). */
    @JvmField
    val events = SingleLiveEvent<AuthSdkResultListener>()

    /** An activity to open for a result ([ResultObserver] kind 0): the sign-in screens. */
    @JvmField
    val showActivityEvent = SingleLiveEvent<UiState>()

    /** A step's error, with the step that retries it ([ResultObserver] kind 2). */
    @JvmField
    val errors = SingleLiveEvent<ErrorWithCause>()

    /** The step shown now (the permissions page's, which accepting goes on from), or the failed one. */
    private var current: RouteItem? = null

    private var failed: RouteItem? = null

    init {
        route(AuthSdkAccountRoute(properties.selectedUid))
    }

    /** The backend of the environment that the host's accounts filter names. */
    fun apiClient(): BackendClient = clientChooser.getBackendClient(Environment.from(properties.loginProperties.filter.primaryEnvironment.id))

    /** Runs [first] and the steps it leads to, one after another, off the main thread. */
    fun route(first: RouteItem) {
        current = first
        viewModelScope.launch {
            var item: RouteItem? = first
            while (item != null) {
                current = item
                val step: RouteItem = item
                item = withContext(Dispatchers.IO) { step.process(this@AuthSdkViewModel) }
            }
        }
    }

    /** The stored accounts that the route picks from (`AuthSdkAccountRoute`). */
    fun getAccounts(): ArrayList<PassportAccount> = accountsRetriever.retrieve().let { repository ->
        repository.accounts.mapNotNullTo(ArrayList()) { repository.accountMapper.toPassportAccount(it) }
    }

    fun onAccountNotFound() {
        state.postValue(AuthSdkUiState(null, AuthSdkUiState.STEP_NO_ACCOUNT))
    }

    /** The step failed: its error shows, and retrying runs the step for [account] again. */
    fun handleError(e: Exception, account: PassportAccount) {
        val retry = ModernAccountResult(account)
        failed = retry
        errors.postValue(ErrorWithCause(e.message ?: e.javaClass.name, e, retry))
    }

    /** The permissions page was accepted: its token is fetched. */
    fun onAcceptClicked() {
        (current as? AuthSdkState)?.let { route(it.accept()) }
    }

    fun onRetryClicked() {
        failed?.let { failed = null; route(it) }
    }

    fun onCancelClicked() {
        events.postValue(ChooserLocale(0))
    }

    /** The sign-in screens for [uid] (the router activity on the host's login properties with that account). */
    fun createLoginIntent(context: Context, uid: Uid): Intent = DispatchingListener(this, 15, uid).createIntent(context)

    companion object {
        const val KEY_UID = "passport-uid"
    }
}
