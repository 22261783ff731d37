package com.yandex.passport.internal.ui.common

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** Written (the challenge screens' loader, `ChallengeView.getLoader`): a spinner centred in its frame. */
class ProgressView2(context: Context) : FrameLayout(context) {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
