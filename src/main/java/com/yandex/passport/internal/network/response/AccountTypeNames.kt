package com.yandex.passport.internal.network.response

import com.yandex.passport.api.AccountType

/**
 * An account kind's name in the user info answer's "account_type" (`ReceiverDispatcher` 26): its
 * own name in lower case.
 */
val AccountType.value: String
    get() = name.lowercase()

/**
 * An account kind's primary alias type, the numbers `MemberAccountRepository` reads (this build's
 * guess); a child or no particular kind has none.
 */
val AccountType.code: Int?
    get() = when (this) {
        AccountType.PORTAL -> 1
        AccountType.LITE -> 5
        AccountType.SOCIAL -> 6
        AccountType.PDD -> 7
        AccountType.PHONISH -> 10
        AccountType.MAILISH -> 12
        AccountType.CHILDISH, AccountType.None -> null
    }
