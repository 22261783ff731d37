package com.yandex.passport.data.network

/**
 * Written bare (R8's `data.network.P_2`, in no other file; the first commit's `app/di/factory/ServiceFactory` 8 hands
 * it to the accounts' [com.yandex.passport.internal.core.linkage.LinkageRefresher]; the name is this build's). No file
 * calls a member of it.
 */
class AccountLinkageRequest
