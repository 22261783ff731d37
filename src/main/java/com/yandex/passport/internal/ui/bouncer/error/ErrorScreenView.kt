package com.yandex.passport.internal.ui.bouncer.error

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.yandex.passport.internal.properties.ProgressProperties

/**
 * The bouncer's error screen, the message ([messageLayout], with its back button) above the error's
 * details slab ([detailsLayout]), whose card ([detailsContainer]) copies the details when tapped
 * (`ErrorPresenter` reads it).
 */
internal class ErrorScreenView(
    activity: Activity,
    val detailsLayout: ErrorSlabView,
    val messageLayout: UnexpectedErrorView,
) : u8.a_2 {

    constructor(activity: Activity, progressProperties: ProgressProperties) :
        this(activity, ErrorSlabView(activity), UnexpectedErrorView(activity, progressProperties))

    val context: Context = activity

    val detailsContainer: View get() = detailsLayout.rootLayout()

    /** The screen's root, as the auth-SDK screen's `ErrorSlabComponent` includes it. */
    fun buildLayout(): View = root

    /** The params the screen's root takes in its container (`ErrorSlabComponent`). */
    fun createLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams = ViewGroup.MarginLayoutParams(width, height)

    override val root: View by lazy {
        LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(messageLayout.root, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(detailsContainer, LinearLayout.LayoutParams(-1, -2))
        }
    }
}
