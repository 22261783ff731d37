package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AccountRecord

/**
 * Whether an account's stored record has that token error (the corrupt-token frame
 * `methods/performer/InvalidMasterTokenReporter` asks it for "invalid_master_token"), read here as the
 * record keeping no master token (a guess; the frame announces the accounts' change when it does).
 */
class MasterTokenChecker {
    fun hasError(record: AccountRecord?, error: String): Boolean =
        error == INVALID_MASTER_TOKEN && record != null && record.masterToken.isNullOrEmpty()

    private companion object {
        const val INVALID_MASTER_TOKEN = "invalid_master_token"
    }
}
