/*
 * Binds a LoadingState to a LoadingView. It matches the back button to canCancel, wires its click
 * to the wish source, and passes the content view to v5.a_2.I once per bind cycle.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.view.View
import com.yandex.passport.common.logger.LogLevel2 as LogLevel
import com.yandex.passport.common.logger.Logger2 as Logger
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.LoadingState

internal abstract class LoadingBinder(
    @JvmField val wishSource: BouncerWishSource,
) : p8.b_2<LoadingState>() {
    abstract val ui: LoadingScreen

    /**
     * Set by the first o() call and cleared in a(), so the content step runs once until a() is
     * called.
     */
    private var animated = false

    override fun o(state: LoadingState, itemContext: p8.a_2): Any {
        if (Logger.isEnabled()) {
            Logger.log(LogLevel.DEBUG, null, "$this.performBind($state)")
        }
        with(ui) {
            // The cast throws unless ui is a LoadingView.
            val button = (this as LoadingView).backButton
            val isBackButtonShown =
                button.visibility == View.VISIBLE
            // Acts only on a mismatch. For example, a GONE button with canCancel true becomes
            // VISIBLE at alpha 0 before v5.a_2.I; a button that already matches is left alone.
            if (isBackButtonShown != state.canCancel) {
                button.visibility = if (state.canCancel) View.VISIBLE else View.GONE
                if (button.visibility == View.VISIBLE) {
                    button.alpha = 0f
                    v5.a_2.I(button)
                }
            }

            v5.a_2.h0({ wishSource.onLoadingBackClick() }, button)
            if (!animated) {
                v5.a_2.I(view)
                animated = true
            }
        }
        return Unit
    }

    override fun a() {
        super.a()
        animated = false
    }
}
