/*
 * Handles the opening of a link: it checks the link's host, finds an account to sign in with, and
 * hands the resulting Link to observers through helper. resolveAutoLoginAccount filters all
 * accounts by the login properties and returns a passed-in account unchanged. Otherwise it turns
 * autologin back on for each allowed account and runs the autologin use case. onCleared resets the
 * link fields on the shared CommonParamsProvider.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.api.AutoLoginMode
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.autologin.AutoLoginRequest
import com.yandex.passport.internal.autologin.AutoLoginUseCase
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.filter.AccountFilterRepository
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.CommonParamsProvider
import com.yandex.passport.internal.report.reporters.LinkOpenReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.ui.base.BaseViewModel2
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import java.net.UnknownHostException

internal class LinkViewModel(
    private val currentAccountManager: CurrentAccountManager,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val reporter: LinkOpenReporter,
    private val uri: Uri?,
    private val autoLoginUseCase: AutoLoginUseCase,
    private val preferenceStorage: PreferenceStorage,
    private val flagsRepository: FlagRepository,
    private val commonParamsProvider: CommonParamsProvider,
    private val accountFilterRepository: AccountFilterRepository
) : BaseViewModel2() {

    /**
     * Observers receive each posted Link; ResolveAccountAction posts its QrWithoutQrSlider here.
     */
    val helper: SingleLiveEvent<Link> = SingleLiveEvent()

    internal fun checkHost(uri: Uri) {
        // The host check ignores case, so "PAY.YANDEX.RU" passes; a null host never equals the
        // string and throws too.
        if (!"pay.yandex.ru".equals(uri.host, ignoreCase = true)) {
            throw UnknownHostException("Unknown host ${uri.host} in $uri")
        }
    }

    internal suspend fun resolveAutoLoginAccount(
        account: PassportAccount?,
        properties: LoginProperties
    ): PassportAccount? {

        val accounts = accountsRetriever.getAccount().getAllAccounts()
        // properties.filter narrows the full account list to the accounts autologin may pick from.
        val allowedAccounts = accountFilterRepository.filter(accounts, properties.filter)

        if (account != null) {
            return account
        }

        // This clears the per-account autologin-disabled flag so the use case can choose any
        // allowed account.
        for (acc in allowedAccounts) {
            preferenceStorage.accountPreferences(acc.uid)
                .setAutoLoginDisabled(false)
        }
        // ONE_OR_MORE_ACCOUNT mode with social accounts included lets autologin succeed even when
        // several accounts are allowed.
        val autoLoginResult = autoLoginUseCase.execute(
            AutoLoginRequest(
                mode = AutoLoginMode.ONE_OR_MORE_ACCOUNT,
                allowedAccounts = allowedAccounts,
                includingSocial = true
            )
        )
        // A failed result becomes null, so callers see the same value for an error as for no
        // suitable account.
        return autoLoginResult.getOrNull()
    }

    override fun onCleared() {
        // Clearing these stops later reports from carrying this link's uri and source once the
        // view model is gone.
        commonParamsProvider.linkUri = null
        commonParamsProvider.linkSource = null
        super.onCleared()
    }

    companion object {
        /** [resolveAutoLoginAccount] in its static form, as the suspended call's frame re-enters it. */
        @JvmStatic
        suspend fun resolveAutoLoginAccount(
            viewModel: LinkViewModel,
            account: PassportAccount?,
            properties: LoginProperties
        ): PassportAccount? = viewModel.resolveAutoLoginAccount(account, properties)
    }
}
