package com.yandex.passport.internal.usecase.ui

/**
 * Written (no file holds it): the upgrade of a phonish account to a full one, held by the username
 * screen's view model (`ui/domik/username/UsernameViewModel`); no built caller runs it yet.
 */
class UpgradePhonishUseCase
