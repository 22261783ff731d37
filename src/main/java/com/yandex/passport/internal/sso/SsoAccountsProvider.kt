package com.yandex.passport.internal.sso

/**
 * Written bare (in no file; `core/accounts/AccountsFactoryProvider` id 3 hands it to
 * `sso/announcing/SsoAccountsSyncHelper`, no file calls a member): the other apps' shared accounts.
 */
class SsoAccountsProvider
