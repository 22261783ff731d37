package com.yandex.passport.internal.ui.common

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.ProgressProperties

/** A spinner centred in its frame (the challenge screens' loader, `ChallengeView.getLoader`). */
class ProgressView2(context: Context) : FrameLayout(context) {
    /** The challenge host's loader (`ChallengeDependencyProvider`): its properties name no other look here. */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, progressProperties: ProgressProperties, properties: PassportProperties2) : this(context)

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
