package com.yandex.passport.internal.sso

/**
 * Written bare (R8's `sso.l_2`, in no other file; the first commit's `app/di/factory/ServiceFactory` 10 hands it to the
 * SSO helper [com.yandex.passport.internal.helper.SsoHelper]; the name is this build's). No file calls a member of it.
 */
class SsoAccountsStore
