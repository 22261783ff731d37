package com.yandex.passport.internal.core.accounts

/**
 * Written bare (in no file; `core/accounts/AccountsFactoryProvider` id 3 hands it to
 * `sso/announcing/SsoAccountsSyncHelper`, no file calls a member): the accounts' remote commands.
 */
class RemoteCommandService
