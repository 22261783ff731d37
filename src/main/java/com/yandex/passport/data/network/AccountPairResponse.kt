package com.yandex.passport.data.network

/**
 * Written (`internal/config/template/AccountPairSuspendMapper` maps it to an account pair's
 * template): the answer of a pair of accounts; either side may be missing.
 */
class AccountPairResponse(
    @JvmField val first: AccountResponse?,
    @JvmField val second: AccountResponse?
)

/** Written bare (the pair's mapper hands each side to `AccountTemplateMapper.mapAccount`; no file reads a member): one account's answer. */
class AccountResponse
