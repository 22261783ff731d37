package com.yandex.passport.internal.report

import com.yandex.passport.internal.MasterAccount

/**
 * A report param naming accounts by their uids ([kind] 2: "accounts", the master chooser's
 * accounts), comma-separated.
 */
class AccountsParam(private val accounts: List<MasterAccount>, private val kind: Int) : ReportParam {
    override fun isEnabled(): Boolean = true

    override fun getName(): String = when (kind) {
        2 -> "accounts"
        else -> "value"
    }

    override fun getValue(): String = accounts.joinToString(",") { it.uidValue.toString() }
}
