package com.yandex.passport.internal

/**
 * Written bare (in no file; `core/accounts/AccountsFactoryProvider` id 2 hands it to
 * `helper/AuthTrackRecorder`, no file calls a member): the library's settings.
 */
class PassportSettings
