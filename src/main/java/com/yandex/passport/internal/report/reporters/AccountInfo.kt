/*
 * Carries one account's uid, type, environment and location id, flags for which stored pieces are
 * present, and its stash keys, with value equality from the data class.
 */
package com.yandex.passport.internal.report.reporters

data class AccountInfo(
    val uid: String,
    val type: String?,
    val environment: String?,
    val locationId: Long?,
    val hasUserInfo: Boolean,
    val hasStash: Boolean,
    val hasToken: Boolean,
    val hasTombstone: Boolean,
    val stashKeys: Set<String>
) {
    /**
     * Prints as Account(...) instead of AccountInfo(...), listing every field in declaration
     * order.
     */
    override fun toString(): String =
        "Account(uid=$uid, type=$type, environment=$environment, locationId=$locationId, " +
            "hasUserInfo=$hasUserInfo, hasStash=$hasStash, hasToken=$hasToken, hasTombstone=$hasTombstone, " +
            "stashKeys=$stashKeys)"
}
