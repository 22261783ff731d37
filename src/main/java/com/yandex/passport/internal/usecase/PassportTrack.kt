package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.PassportAccount

/** What an authorization ([AuthorizeUseCase]) ends in: the account it saved. */
typealias PassportTrack = PassportAccount
