package com.yandex.passport.sloth.ui

/**
 * The session's side of the view-based web sign-in screen, as its view model takes it from the
 * session (`push/ProviderFactory` kind 2): the Compose screen's `slothUiInteractor`, under the
 * view-based screen's name.
 */
interface SlothUiState : SlothUiInteractor
