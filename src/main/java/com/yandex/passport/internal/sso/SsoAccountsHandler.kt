/*
 * Serves SSO account requests from other packages. getAccounts collects the locally known SSO
 * accounts and returns them as a Bundle. insertAccounts accepts entries only from a caller the
 * resolver trusts and passes them to the sync helper as an insert. Both methods report a token
 * action per entry, keyed by uid and caller package, before the data is returned or synced.
 */
package com.yandex.passport.internal.sso

import android.os.Bundle
import bundling.toBundle
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.report.reporters.TokenAction
import com.yandex.passport.internal.sso.announcing.AnnouncingAction
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper

internal class SsoAccountsHandler(
    private val ssoApplicationsResolver: SsoResolver,
    private val ssoAccountsSyncHelper: SsoAccountsSyncHelper,
    private val tokenActionReporter: PlaceReporter,
    private val accountMapper: AccountMapper
) {

    fun getAccounts(callerPackageName: String): Bundle {
        val bundle = ssoAccountsSyncHelper.collectSsoAccounts()

        bundle.forEach {
            // Entries whose mapped account carries an invalid token are not reported
            val account = it.accountRecord?.let { record -> accountMapper.map(record) }?.masterToken
            // An entry with no account record, or whose mapped account has no master token, is
            // still reported because the safe-call chain yields null.
            if (account == null || account.isValid()) {
                tokenActionReporter.reportPlace(
                    TokenAction.GET_ACCOUNT,
                    it.account.uid,
                    callerPackageName
                )
            }
        }

        return bundle.toBundle()
    }

    fun insertAccounts(callerPackageName: String, ssoAccountEntries: ArrayList<SsoAccountEntry>): Bundle {
        // An untrusted caller gets the same empty Bundle, with nothing reported or synced.
        if (ssoApplicationsResolver.isTrusted(callerPackageName)) {
            ssoAccountEntries.forEach {
                val account = it.accountRecord?.let { record -> accountMapper.map(record) }?.masterToken
                if (account == null || account.isValid()) {
                    tokenActionReporter.reportPlace(
                        TokenAction.INSERT_ACCOUNT,
                        it.account.uid,
                        callerPackageName
                    )
                }
            }

            // Reports are sent before this call, so they are already made if syncing then throws.
            ssoAccountsSyncHelper.syncAccounts(
                ssoAccountEntries,
                callerPackageName,
                AnnouncingAction.INSERT
            )
        }
        return Bundle()
    }
}
