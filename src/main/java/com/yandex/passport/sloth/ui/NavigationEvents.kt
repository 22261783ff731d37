package com.yandex.passport.sloth.ui

/**
 * The sign-in screen's navigation presses that it sends its session (their sender is
 * NavigationAction): the primary and the secondary navigation button, and the wish
 * effect ([SlothWish]) that it sends wrapped in a [UiEvent].
 */
object PrimaryNavigationEvent

object SecondaryNavigationEvent

object SlothWish : SlothEffect
