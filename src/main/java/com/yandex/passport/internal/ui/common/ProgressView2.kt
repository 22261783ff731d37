/*
 * Builds a vertical, centred LinearLayout that holds a progress view made from the progress
 * properties and the progress options in PassportProperties.
 */
package com.yandex.passport.internal.ui.common

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.yandex.passport.R
import com.yandex.passport.api.BackgroundColor
import com.yandex.passport.common.ui.ProgressViews.createProgressView
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.properties.PassportProperties as PassportProperties2
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda

internal class ProgressView(
    activity: Activity,
    val progressProperties: ProgressProperties,
    properties: PassportProperties2
) : A0.c_2<View>(activity, 12) {
    /**
     * Created once at construction, so each t() call hands this same progress instance to the new
     * layout.
     */
    val progress = createProgressView(this, activity, progressProperties, properties.progressOptions)
    val progressStyle = progressProperties.sizedView.toSize()

    override fun u8.b_2.t(): View {
        val context = z5.a_2.S(ctx, 0)
        val layout = s8.f_2(context, 0, 0)
        if (this is r8.a_2) {
            this.a(layout)
        }
        layout.orientation = LinearLayout.VERTICAL
        // A BackgroundColor background sets its colour resource directly. Any other background
        // type falls back to a call given the roundabout background colour.
        when (val background = progressProperties.background) {
            is BackgroundColor -> layout.setBackgroundResource(background.colorResId)
            else -> v5.a_2.s0(layout, R.color.passport_roundabout_background)
        }
        layout.gravity = Gravity.CENTER
        layout.c(SwitchLambda(layout, 6, this@ProgressView), progress)
        return layout
    }
}
