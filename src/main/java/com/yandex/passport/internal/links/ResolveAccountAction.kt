/*
 * Picks the account for a QR-less authorization link and posts the result to the view model. The
 * current account comes before the account from arguments, and autologin is tried only when both
 * are null. The chosen account, tagged with how it was found, goes out as a QrWithoutQrSlider on
 * viewModel.helper.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.LoginSource

internal class ResolveAccountAction(
    private val viewModel: LinkViewModel,
    private val currentAccount: PassportAccount?,
    private val accountFromArgs: PassportAccount?,
    private val properties: LoginProperties,
    private val uri: Uri,
    private val browserName: String?
) {
    suspend fun resolve() {
        val autologinAccount = viewModel.resolveAutoLoginAccount(
            account = currentAccount ?: accountFromArgs,
            properties = properties
        )
        // The source follows the same order. For example, a null currentAccount with a set
        // accountFromArgs gives ACCOUNT_WITH_MACHINE_READABLE_LOGIN, because
        // resolveAutoLoginAccount returned that account unchanged.
        val source = when {
            currentAccount != null -> LoginSource.CURRENT_ACCOUNT
            accountFromArgs != null -> LoginSource.ACCOUNT_WITH_MACHINE_READABLE_LOGIN
            autologinAccount != null -> LoginSource.AUTOLOGIN
            else -> LoginSource.EMPTY
        }
        // postValue is used because LiveData accepts it from any thread, and resolve is a suspend
        // call.
        viewModel.helper.postValue(
            QrWithoutQrSlider(
                uri = uri,
                account = autologinAccount,
                browserName = browserName,
                from = source
            )
        )
    }
}
