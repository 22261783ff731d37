package com.yandex.passport.internal.helper

/**
 * Written bare (in no file; `core/accounts/AccountsFactoryProvider` id 3 hands it to
 * `sso/announcing/SsoAccountsSyncHelper`, no file calls a member): the accounts' support helper.
 */
class AccountsSupportHelper
