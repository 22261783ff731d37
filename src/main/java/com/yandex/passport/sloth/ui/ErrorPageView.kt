/*
 * Builds a page frame that stacks a web view and an ErrorContentView, both created in init from
 * the same SlothViewDependencies. The web view fills the frame and starts GONE, and the error
 * content is added after it. Because both views share the same settings, they draw the same
 * background style. The frame's LayoutTransition animates its children as they are added, removed
 * or change visibility.
 */
package com.yandex.passport.sloth.ui

import android.animation.LayoutTransition
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.yandex.passport.sloth.ui.dependencies.CustomBackgroundStyle
import com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies
import com.yandex.passport.sloth.ui.string.SlothStringRepository
import util.createView

internal class ErrorPageView(
    private val activity: Activity,
    stringRepository: SlothStringRepository,
    slothUiSettings: SlothViewDependencies
) : A0.c_2<View>(activity, 12) {

    /**
     * Set in init and read by t(), so t() depends on construction having finished.
     */
    private val settings: SlothViewDependencies

    /** The settings and the context, as the web view's placement (roundabout `SwitchLambda` 11) reads them. */
    val properties: SlothViewDependencies get() = settings
    val context: android.content.Context get() = activity
    val webView: WebView
    val errorContent: ErrorContentView

    override fun u8.b_2.t(): View {
        val frame = s8.d_2(z5.a_2.S(ctx, 0), 0, 0)
        if (this is r8.a_2) {
            (this as r8.a_2).a(frame)
        }
        return frame.apply {
            // Animates changes inside this frame as children are added, removed, shown or hidden.
            layoutTransition = LayoutTransition()
            when (val backgroundStyle = settings.backgroundStyle) {
                is CustomBackgroundStyle -> {
                    setBackgroundResource(backgroundStyle.backgroundResId)
                }
                else -> {
                    v5.a_2.s0(this, settings.webViewConfig.backgroundColor)
                }
            }
            // The web view is added first, so the error content that is added after it draws above
            // it.
            c({
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
            }, webView)
            z5.a_2.S(this.ctx, 0)
            a(errorContent.H())
            val params = b(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Throws ClassCastException if the returned params are not FrameLayout params;
            // frameParams and params are the same object, so the edits below change params.
            val frameParams = params as FrameLayout.LayoutParams
            frameParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            frameParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            frameParams.gravity = Gravity.CENTER
            // 44 scaled by the density value and truncated, for example 44 × 2.0 = 88 px on each
            // side.
            frameParams.leftMargin = (44 * o8.a_2.a.density).toInt()
            frameParams.rightMargin = frameParams.leftMargin
            layoutParams = params
            // Replaces the params assigned just above, so the frame ends up match-parent in both
            // directions with gravity -1, FrameLayout's unspecified-gravity value.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = -1
            }
        }
    }

    init {
        this.settings = slothUiSettings
        val web = createView<WebView>(z5.a_2.S(activity, 0), 0, 0)
        if ((this as Any) is r8.a_2) {
            (this as r8.a_2).a(web)
        }
        this.webView = web.apply {
            visibility = View.GONE
        }
        // Receives the same settings as this page, so the error content uses the same colors and
        // background style.
        this.errorContent = ErrorContentView(activity, stringRepository, slothUiSettings)
    }
}
