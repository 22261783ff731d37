package com.yandex.passport.internal.sso

/**
 * R8's `sso.l_2`, which `app/di/factory/ServiceFactory` 10 hands to the SSO helper
 * [com.yandex.passport.internal.helper.SsoHelper]; the name is this build's. Nothing calls a member of it.
 */
class SsoAccountsStore
