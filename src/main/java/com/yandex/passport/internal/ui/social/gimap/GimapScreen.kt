package com.yandex.passport.internal.ui.social.gimap

import com.yandex.passport.internal.ui.util.SingleLiveEvent

/** Written (in no file): the mail sign-in's steps that its [GimapNavigation] goes to; the identifier check names [LOGIN]. */
enum class GimapScreen {
    LOGIN,
}

/**
 * Written (in no file; the identifier check's `navigation`): where the mail sign-in goes next, each
 * step once for the host ([screenEvent]); posted, as the check runs off the main thread.
 */
class GimapNavigation {
    val screenEvent = SingleLiveEvent<GimapScreen>()

    fun navigateTo(screen: GimapScreen) {
        screenEvent.postValue(screen)
    }
}
