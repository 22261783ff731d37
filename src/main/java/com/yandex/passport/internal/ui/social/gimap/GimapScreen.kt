package com.yandex.passport.internal.ui.social.gimap

import com.yandex.passport.internal.ui.util.SingleLiveEvent

/** The mail sign-in's steps that its [GimapNavigation] goes to; the identifier check names [LOGIN]. */
enum class GimapScreen {
    LOGIN,
}

/**
 * Where the mail sign-in goes next, each step once for the host ([screenEvent]); posted, as the
 * check runs off the main thread (the identifier check's `navigation`).
 */
class GimapNavigation {
    val screenEvent = SingleLiveEvent<GimapScreen>()

    fun navigateTo(screen: GimapScreen) {
        screenEvent.postValue(screen)
    }
}
