package com.yandex.passport.internal.core.accounts

/**
 * The accounts' remote commands (`core/accounts/AccountsFactoryProvider` id 3 hands it to
 * `sso/announcing/SsoAccountsSyncHelper`, nothing calls a member).
 */
class RemoteCommandService
