package com.yandex.passport.sloth.ui

/**
 * The view-based web sign-in screen's page, as its view model takes it (`push/ProviderFactory`
 * kind 2): the screen's UI reporter, as the Compose screen's `slothComposeUIReporter` is.
 */
interface SlothPageView : SlothUiMarker
