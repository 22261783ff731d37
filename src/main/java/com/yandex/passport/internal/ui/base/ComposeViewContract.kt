package com.yandex.passport.internal.ui.base

import android.view.View

/**
 * A screen's view that shows its [view] and draws each model [M] it is handed (the bouncer's
 * `ComposeChallengeView` implements it).
 */
interface ComposeViewContract<M> {
    val view: View

    fun render(model: M)
}
