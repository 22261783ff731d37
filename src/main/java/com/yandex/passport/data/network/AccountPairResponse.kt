package com.yandex.passport.data.network

/**
 * The answer of a pair of accounts; either side may be missing
 * (`internal/config/template/AccountPairSuspendMapper` maps it to an account pair's template).
 */
class AccountPairResponse(
    @JvmField val first: AccountResponse?,
    @JvmField val second: AccountResponse?
)

/** One account's answer (the pair's mapper hands each side to `AccountTemplateMapper.mapAccount`; nothing reads a member). */
class AccountResponse
