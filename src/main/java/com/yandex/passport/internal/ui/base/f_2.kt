package com.yandex.passport.internal.ui.base

import android.app.Dialog
import android.content.Context
import android.view.GestureDetector
import android.view.View

/**
 * Written (in no file; `app.card.TouchDispatcher` 1 reads it): the sign-in sliding dialog. The
 * touches of its [swipeView] go through [gestureDetector] (an upward swipe collapses it,
 * `SwipeGestureListener` 0); a tap on that view closes it too ([j]).
 */
open class f_2(context: Context, private val swipeView: View) : Dialog(context), BaseViewModel {

    val gestureDetector = GestureDetector(context, SwipeGestureListener(this, 0))

    override fun collapse() = dismiss()

    override fun getSwipeView(): View = swipeView

    /** Closes the dialog; [reason] is not read. */
    fun j(reason: Any?) = collapse()
}
