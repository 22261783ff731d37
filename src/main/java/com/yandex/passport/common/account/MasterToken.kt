package com.yandex.passport.common.account

/** An account's master token as the backend gave it; null when the account holds none. */
data class MasterToken(val value: String?) {

    /** The token, for a request that cannot go without one. */
    val checkedToString: String
        get() = checkNotNull(value) { "Master token is missing" }

    /** A token the account holds (the sharing apps skip the accounts whose token was dropped). */
    fun isValid(): Boolean = value != null

    override fun toString(): String = "MasterToken(value=${if (value == null) "null" else "***"})"
}
