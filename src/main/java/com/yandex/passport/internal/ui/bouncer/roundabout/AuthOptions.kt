package com.yandex.passport.internal.ui.bouncer.roundabout

import com.yandex.passport.internal.ui.bouncer.loading.LoadingScreen

/**
 * Written (in no file; `RoundaboutViewFactory` kind 0 reads it): the roundabout screen part whose
 * [content] layout's view the factory's frame holds.
 */
internal interface AuthOptions {
    val content: LoadingScreen

    /** The screen's sheet layout, whose sheet opens once the screen shows (`BottomSheetExpandSuspend`). */
    val layout: RoundaboutBottomSheetChunk
}
