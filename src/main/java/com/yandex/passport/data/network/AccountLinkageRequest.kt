package com.yandex.passport.data.network

/**
 * R8's `data.network.P_2`, which `app/di/factory/ServiceFactory` 8 hands to the accounts'
 * [com.yandex.passport.internal.core.linkage.LinkageRefresher]; the name is this build's. Nothing calls a
 * member of it.
 */
class AccountLinkageRequest
