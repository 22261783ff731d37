package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountRemovalParams
import com.yandex.passport.internal.core.accounts.AccountRemover
import com.yandex.passport.internal.core.accounts.AccountSpec
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.entities.AccountEntity
import com.yandex.passport.internal.report.reporters.RevokePlace
import com.yandex.passport.internal.usecase.ui.AccountParams

/**
 * The account of [AccountParams] as the device stores it, confirmed with the names its screen shows,
 * or taken off the device (the merged factory `com/yandex/passport/data/network/DependencyFactory`
 * takes it from its graph; the frames `usecase/ui/{Read,Confirm,Delete}Continuation` re-enter its
 * read/confirm/delete).
 */
internal class AccountUseCase(
    private val accountsRetriever: ImmediateAccountsRetriever,
    private val accountRemover: AccountRemover,
) {
    /** The stored account of the params' uid, or null where it is no longer on the device. */
    suspend fun read(params: AccountParams): PassportAccount? =
        accountsRetriever.retrieve().findByUidObject(params.account.uid)

    /** The stored account with the login and names the screen confirmed; a removed account fails. */
    suspend fun confirm(params: AccountParams, login: String?, firstName: String?, lastName: String?): AccountEntity {
        val account = read(params) ?: throw AccountNotFoundException(params.account.uid)
        return AccountEntity(account, login, firstName, lastName)
    }

    /** Takes the account off the device (its token revoked); false where it was gone already. */
    suspend fun delete(params: AccountParams): Boolean {
        read(params) ?: return false
        accountRemover.removeAccount(
            AccountRemovalParams(AccountSpec(params.account), true, true, RevokePlace.DELETE_ACCOUNT, false)
        )
        return true
    }
}
