package com.yandex.passport.internal

/**
 * The library's settings (`core/accounts/AccountsFactoryProvider` id 2 hands it to
 * `helper/AuthTrackRecorder`, nothing calls a member).
 */
class PassportSettings
