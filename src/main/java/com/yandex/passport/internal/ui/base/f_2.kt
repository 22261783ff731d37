package com.yandex.passport.internal.ui.base

import android.app.Dialog
import android.content.Context
import android.view.GestureDetector
import android.view.View

/**
 * The sign-in sliding dialog (`app.card.TouchDispatcher` 1 reads it). The
 * touches of its [swipeView] go through [gestureDetector] (an upward swipe collapses it,
 * `SwipeGestureListener` 0); a tap on that view closes it too ([j]). [k] (a function reference,
 * `app.dispatch.ImmediateAccountsRetriever` 16) and [f] (its animation's end,
 * `app.animation.TargetAnimatorListener` 4) are inferred from those callers alone: both close it, a guess.
 */
open class f_2(context: Context, private val swipeView: View) : Dialog(context), BaseViewModel {

    val gestureDetector = GestureDetector(context, SwipeGestureListener(this, 0))

    override fun collapse() = dismiss()

    override fun getSwipeView(): View = swipeView

    /** Closes the dialog; [reason] is not read. */
    fun j(reason: Any?) = collapse()

    /** Closes the dialog. */
    fun k() = collapse()

    companion object {
        /** The dialog's closing animation has ended: it goes. */
        @JvmStatic
        fun f(dialog: f_2) = dialog.dismiss()
    }
}
