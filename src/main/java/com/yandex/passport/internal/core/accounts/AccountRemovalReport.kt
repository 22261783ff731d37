package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.report.ReportEventBase
import com.yandex.passport.internal.report.ReportParam

/**
 * The outcome of an account's removal from the AccountManager (R8's `report.k`/`report.l_2`;
 * `app.dispatch.RevokeCallback` reports them). The names are this build's guess.
 */
class AccountRemovalReport private constructor(name: String) : ReportEventBase(REMOVAL, name) {
    companion object {
        private val REMOVAL = ReportEventBase(null, "account_removal")

        @JvmField
        val SUCCEEDED = AccountRemovalReport("success")

        @JvmField
        val FAILED = AccountRemovalReport("failure")
    }
}

/**
 * R8's merged report params `report.b7_2`, `P6_2`, `g_2`, in the kinds the removal's report uses: a value
 * under the name its kind stands for (4 whether the meta login is restored in the other apps, 26 whether
 * the token is revoked, 10 the revoke place, 21 whether the removal is explicit, 6 a corrupt store's name).
 */
class AccountRemovalParam(private val param: Any?, private val kind: Int) : ReportParam {
    override fun isEnabled(): Boolean = true

    override fun getName(): String = when (kind) {
        4 -> "restore_meta_login_in_others"
        26 -> "revoke_token"
        10 -> "revoke_place"
        21 -> "explicitly"
        6 -> "storage"
        else -> "value"
    }

    override fun getValue(): String = param.toString()
}
