package com.yandex.passport.internal.ui.base

import android.view.View

/**
 * Written (in no file; `SwipeGestureListener` kind 0 takes its screen as one): a sign-in screen
 * that an upward swipe collapses ([collapse]); [getSwipeView] is the view its swipes are read on.
 */
interface BaseViewModel {

    fun collapse()

    fun getSwipeView(): View
}
