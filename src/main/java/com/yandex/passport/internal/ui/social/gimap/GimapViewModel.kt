package com.yandex.passport.internal.ui.social.gimap

import androidx.lifecycle.ViewModel

/**
 * Written (in no file; `BaseSocialFragment` reads it from its activity): the mail sign-in's shared
 * view model, holding the flow's state; its steps bind it when they are first made.
 */
class GimapViewModel : ViewModel() {
    var gimapState: GimapState = GimapState()
}
