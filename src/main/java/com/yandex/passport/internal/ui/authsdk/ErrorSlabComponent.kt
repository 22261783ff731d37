/*
 * Builds the view that holds the error slab for the auth SDK screen. The component keeps the
 * ErrorScreenView and ClipboardController as public fields, so other code, such as the copy-error
 * action, reads them from here. createView makes a frame container and puts the layout built by
 * the slab inside it. It then sets layout params so that the container fills its parent.
 */
package com.yandex.passport.internal.ui.authsdk

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import u8.b_2 as ItemScope
import com.yandex.passport.common.analytics.AnalyticsHelper as AnalyticsTracker
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.clipboard.ClipboardController
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenView
import A0.c_2 as ViewComponent
import layouts.FrameContainer
import android.view.ViewGroup.MarginLayoutParams as LayoutParams
import z5.a_2 as ContextUtils
import r8.a_2 as ChildCollector

internal class ErrorSlabComponent(
    activity: Activity,
    val errorSlab: ErrorScreenView,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
    private val analyticalIdentifiersProvider: AnalyticsTracker,
    val clipboardController: ClipboardController
) : ViewComponent<View>(activity, 12) {
    /**
     * Hands view creation to createView, with the receiver as the parent.
     */
    override fun ItemScope.t(): View = createView(this)

    fun createView(parent: ItemScope): View {
        val context = ContextUtils.S(parent.ctx, 0)
        val container = FrameContainer(context, 0, 0)
        // The container is handed to the parent only when the parent is a ChildCollector.
        // Otherwise the container is returned without that call.
        if (parent is ChildCollector) {
            parent.a(container)
        }
        ContextUtils.S(container.ctx, 0)
        val errorSlab = this.errorSlab
        container.include(errorSlab.buildLayout())
        container.visibility = View.VISIBLE
        // The slab is asked for wrap-content params, which are then widened to match the parent in
        // both dimensions.
        val layoutParams = errorSlab.createLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val marginLayoutParams: ViewGroup.MarginLayoutParams = layoutParams as LayoutParams
        marginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        marginLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        container.layoutParams = layoutParams
        val frameLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        frameLayoutParams.gravity = -1
        // These FrameLayout params become the container's final layout params, so it fills its
        // parent both ways.
        container.layoutParams = frameLayoutParams
        return container
    }
}
