package com.yandex.passport.internal.ui.base

import android.view.View
import display.AppDisplay

/**
 * A sign-in screen that an upward swipe collapses ([collapse]); [getSwipeView] is the view its
 * swipes are read on (`SwipeGestureListener` kind 0 takes its screen as one).
 */
interface BaseViewModel {

    fun collapse()

    fun getSwipeView(): View

    companion object {
        /**
         * The sign-in screens' content padding, 16dp in pixels (the screens' padding, as the error
         * screen's), that `DispatchAdapter`'s insets listener keeps on every side of a screen's view.
         */
        val padding: Int
            get() = (16 * AppDisplay.metrics.density).toInt()
    }
}
