package com.yandex.passport.internal.ui.bouncer.error

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.yandex.passport.internal.properties.ProgressProperties

/**
 * Written (no file holds it; `ErrorPresenter` reads it): the bouncer's error screen, the message
 * ([messageLayout], with its back button) above the error's details slab ([detailsLayout]), whose
 * card ([detailsContainer]) copies the details when tapped.
 */
internal class ErrorScreenView(activity: Activity, progressProperties: ProgressProperties) : u8.a_2 {

    val context: Context = activity

    val messageLayout = UnexpectedErrorView(activity, progressProperties)

    val detailsLayout = ErrorSlabView(activity)

    val detailsContainer: View get() = detailsLayout.rootLayout()

    override val root: View by lazy {
        LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(messageLayout.root, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(detailsContainer, LinearLayout.LayoutParams(-1, -2))
        }
    }
}
