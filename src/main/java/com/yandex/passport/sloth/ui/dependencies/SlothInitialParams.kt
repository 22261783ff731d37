package com.yandex.passport.sloth.ui.dependencies

/**
 * The view-based web sign-in screen's first view settings, which its view model takes from the UI
 * dependencies (`SlothDependencyProvider` id 4): [SlothViewDependencies] is it.
 */
interface SlothInitialParams
