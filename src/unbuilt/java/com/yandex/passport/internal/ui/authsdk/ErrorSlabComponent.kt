package com.yandex.passport.internal.ui.authsdk

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import builder.ItemScope
import com.yandex.passport.common.analytics.AnalyticsTracker
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.clipboard.ClipboardController
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenView
import component.ViewComponent
import layouts.FrameContainer
import params.LayoutParams
import theming.ContextUtils
import views.ChildCollector

class ErrorSlabComponent(
    activity: Activity,
    val errorSlab: ErrorScreenView,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
    private val analyticalIdentifiersProvider: AnalyticsTracker,
    val clipboardController: ClipboardController
) : ViewComponent(activity, 12) {
    override fun createView(parent: ItemScope): View {
        val context = ContextUtils.wrap(parent.ctx, 0)
        val container = FrameContainer(context, 0, 0)
        // Only a ChildCollector parent gets the container added; any other caller must attach the
        // returned view itself.
        if (parent is ChildCollector) {
            parent.add(container)
        }
        ContextUtils.wrap(container.ctx, 0)
        val errorSlab = this.errorSlab
        container.include(errorSlab.buildLayout())
        container.visibility = View.VISIBLE
        val layoutParams = errorSlab.createLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Throws ClassCastException if createLayoutParams returns anything other than
        // params.LayoutParams.
        val marginLayoutParams: ViewGroup.MarginLayoutParams = layoutParams as LayoutParams
        marginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        marginLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // These params are replaced a few lines below; only the later FrameLayout params that fill
        // the parent take effect.
        container.layoutParams = layoutParams
        val frameLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // -1 is FrameLayout's unspecified gravity, so the child uses the default top-start
        // placement.
        frameLayoutParams.gravity = -1
        container.layoutParams = frameLayoutParams
        return container
    }
}
