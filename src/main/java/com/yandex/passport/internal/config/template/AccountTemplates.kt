package com.yandex.passport.internal.config.template

import com.yandex.passport.data.network.AccountResponse

/**
 * One account's template, made from its answer, and a pair of them, either side missing where the
 * answer's side is ([AccountPairSuspendMapper] makes them). Nothing reads a member of them.
 */
class AccountTemplate(@JvmField val response: AccountResponse)

class AccountPairTemplate(@JvmField val first: AccountTemplate?, @JvmField val second: AccountTemplate?)

class AccountTemplateMapper {
    companion object {
        @JvmStatic
        fun mapAccount(response: AccountResponse): AccountTemplate = AccountTemplate(response)
    }
}
