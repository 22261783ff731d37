package com.yandex.passport.sloth.ui

/**
 * The sign-in screen's navigation presses that it sends its session (held by no file; written from
 * their sender, NavigationAction): the primary and the secondary navigation button, and the wish
 * effect ([SlothWish]) that it sends wrapped in a [UiEvent].
 */
object PrimaryNavigationEvent

object SecondaryNavigationEvent

object SlothWish : SlothEffect
