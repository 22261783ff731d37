package com.yandex.passport.internal.report.reporters

/** Where a master token revocation was asked for; [value] goes into the revocation's report. */
enum class RevokePlace(val value: String) {
    REMOVE_ACCOUNT_EXPLICITLY_API("remove_account_explicitly_api"),
    REMOVE_ACCOUNT_API("remove_account_api"),
    DELETE_ACCOUNT("delete_account"),
}
