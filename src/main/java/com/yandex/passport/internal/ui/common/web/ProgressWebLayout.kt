/*
 * Builds a constraint-based host view that holds a progress indicator, a web view and an error
 * layout. The constructor creates the web view through WebViewFactory, adds it as a hidden child
 * with zero-size constraint params, and hooks window insets to those params. It then builds the
 * error layout from one of two ErrorLayoutFactory variants, picked by whether the device is in
 * television mode. defineConstraints reads progress, webView and errorLayout, all assigned during
 * construction, and positions them. setupLayout paints the host background.
 */
package com.yandex.passport.internal.ui.common.web

import android.app.Activity
import android.app.UiModeManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.driving.summary.CallbackAdapter
import app.layout.ConstraintHostLayout
import app.layout.ConstraintSetBuilder
import app.layout.LayoutHostBase
import com.yandex.passport.R
import com.yandex.passport.api.Size
import com.yandex.passport.common.ui.createProgress
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.bouncer.error.ConstraintBlock
import themes.ThemeUtils
import views.ViewUtils

class ProgressWebLayout(
    activity: Activity,
    @JvmField val progressProperties: ProgressProperties,
    properties: PassportProperties2,
) : LayoutHostBase(activity) {

    @JvmField
    val progress: View = createProgress(activity, progressProperties, properties.progressBackground, 1.0f)

    /**
     * WebLayoutInitializer variant 0 reads this size: width becomes the progress end margin for
     * PaddedProgressStyle only, and height always becomes the start margin.
     */
    @JvmField
    val theme: Size = progressProperties.size.toSize()

    @JvmField
    val webView: WebView

    @JvmField
    val errorLayout: ViewGroup

    init {
        val webviewId = R.id.webview
        // The factory result is cast to View here and to WebView below, so anything other than a
        // WebView makes construction throw ClassCastException.
        val view = WebViewFactory.instance.invoke(z5.a_2.S(context, 0), 0, 0) as View
        // With an id of -1 the factory's own id is kept.
        if (webviewId != -1) {
            view.id = webviewId
        }
        addChild(view)
        val web = view as WebView
        web.setBackgroundColor(ThemeUtils.resolveColor(web.context, 2130968818))
        // The web view starts GONE, and nothing in this class makes it visible.
        web.visibility = View.GONE
        // -2 is WRAP_CONTENT, but both sizes are overwritten below; the cast throws if
        // createLayoutParams returns anything other than ConstraintLayout.LayoutParams.
        val params = createLayoutParams(-2, -2)
        val marginParams: ViewGroup.MarginLayoutParams = params as ConstraintLayout.LayoutParams
        // zero size lets the constraints define the web view bounds
        marginParams.width = 0
        marginParams.height = 0
        val decorView = activity.window.decorView
        // The insets callback gets the same params object that is assigned to the web view on the
        // next line.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, CallbackAdapter(12, marginParams))
        web.layoutParams = params
        webView = web

        // Both factories are built, but only the one matching the UI mode is invoked.
        val tvLayout: () -> Any? = ErrorLayoutFactory(this, 0)
        val defaultLayout: () -> Any? = ErrorLayoutFactory(this, 1)
        val uiModeManager = context.getSystemService("uimode") as UiModeManager
        // 4 is the television UI mode type
        errorLayout = (if (uiModeManager.currentModeType == 4) tvLayout.invoke() else defaultLayout.invoke()) as ViewGroup
    }

    override fun defineConstraints(constraint: ConstraintSetBuilder) = with(constraint) {
        applyToView(WebLayoutInitializer(this@ProgressWebLayout, this, 0), progress)
        applyToView(ConstraintBlock(6, this), webView)
        applyToView(WebLayoutInitializer(this@ProgressWebLayout, this, 1), errorLayout)
    }

    override fun setupLayout(layout: ConstraintHostLayout) = with(layout) {
        ViewUtils.setBackgroundColorResource(this, R.color.passport_roundabout_background)
    }
}
