package com.yandex.passport.internal.ui.domik

/**
 * The state a sign-in screen of the domik flow starts with and hands on to its use cases (the SMS
 * sign-in's track, the social and bouncer continuations' state).
 */
open class DomikState
