/*
 * A loading screen that swaps the default progress view for a linear one and gives the root the
 * main background.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.yandex.passport.R
import com.yandex.passport.common.ui.ProgressViews
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties
import com.yandex.passport.internal.properties.ProgressProperties

internal class LinearLoadingView(
    activity: Activity,
    progressProperties: ProgressProperties,
    passportProperties: PassportProperties,
) : LoadingView(activity, progressProperties, passportProperties) {

    /**
     * Built at construction and returned by getView, so LoadingView.t() places it instead of the
     * default progress view.
     */
    private val linearView: View = ProgressViews.createLinearProgressView(
        this,
        activity,
        progressProperties,
        passportProperties.theme,
        0f,
        true,
    )

    override fun getView(): View = linearView

    /**
     * t() calls this after applying the properties' background, so this resource replaces it.
     */
    override fun LinearLayout.r() {
        setBackgroundResource(R.drawable.passport_background_main)
    }
}
