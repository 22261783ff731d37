package com.yandex.passport.internal

/**
 * The account a sign-in saves, as the authorize use cases return it (`AuthorizeUseCase`:
 * `PassportAccount?`; `ExternalAuthLambda` reads its success).
 */
typealias ModernAccount = PassportAccount?
