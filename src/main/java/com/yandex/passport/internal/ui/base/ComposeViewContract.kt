package com.yandex.passport.internal.ui.base

import android.view.View

/**
 * Written (in no file; the bouncer's `ComposeChallengeView` implements it): a screen's view that
 * shows its [view] and draws each model [M] it is handed.
 */
interface ComposeViewContract<M> {
    val view: View

    fun render(model: M)
}
