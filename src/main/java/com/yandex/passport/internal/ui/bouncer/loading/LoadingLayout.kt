/*
 * Builds the view tree for the connection-lost screen: a vertical, centered container holding a
 * progress view, an error message and, when the progress properties allow it, a back button. The
 * child views are created once in init and exposed as fields, so LoadingViewBinder can reach them.
 * createView, reached through ItemScope.t, builds the container and adds the children in order,
 * and applyBackground then colors that container.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.api.BackgroundColor
import com.yandex.passport.api.ParcelableFilter
import com.yandex.passport.api.Size
import com.yandex.passport.common.ui.ProgressViews as ProgressViewBuilder
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.bouncer.error.ErrorLayoutParamsSetter
import com.yandex.passport.internal.ui.bouncer.roundabout.TextViewFunction
import z5.a_2 as ContextUtils
import A0.c_2 as ConstraintPair
import display.AppDisplay
import u8.b_2 as ItemScope
import Vh.c_2 as LayoutParamsSetter
import r8.a_2 as ConstraintHost
import v5.a_2 as ViewUtils
import widget.CallbackView

/**
 * Layout для экрана ожидания подключения к сети
 */
internal class LoadingLayout internal constructor(
    activity: Activity,
    progressProperties: ProgressProperties,
    passportProperties: PassportProperties
) : ConstraintPair<LinearLayout>(
    activity,
    12
) {
    /**
     * Kept so applyBackground and createView can read background and showBackButton after
     * construction.
     */
    private val progressProperties: ProgressProperties
    val progressView: View
    val uiTheme: Size
    val errorText: TextView
    val backButton: Button

    init {
        this.progressProperties = progressProperties
        // Built from the progress properties plus the progress options in PassportProperties, with
        // this layout passed as the first argument.
        this.progressView = ProgressViewBuilder.createProgressView(this, activity, progressProperties, passportProperties.progressOptions)
        this.uiTheme = progressProperties.size.size
        val host: Any = this
        // Both style values are zero. The view is cast to TextView further down, so the call must
        // return one.
        val attached = TextViewFunction.invoke(
            ContextUtils.S(activity, 0),
            0,
            0
        ) as View
        // When this layout is a ConstraintHost, the new view is registered through a before it is
        // configured; otherwise registration is skipped.
        if (host is ConstraintHost) {
            host.a(attached)
        }
        val errorTextView = attached as TextView
        errorTextView.setText(R.string.passport_webview_coonection_lost_error_text)
        errorTextView.setTextSize(16.0f)
        ViewUtils.v0(errorTextView, R.color.passport_roundabout_text_primary)
        errorTextView.setSingleLine(false)
        // 17 is Gravity.CENTER, so wrapped lines of the message are centered both ways.
        errorTextView.setGravity(17)
        // Starts fully transparent. LoadingViewBinder sets alpha to 0 again for a visible view
        // before passing it to ViewUtils.I.
        errorTextView.setAlpha(0.0f)
        this.errorText = errorTextView
        // Goes through ButtonViewFactory with (0, 0), which selects the plain Button(context)
        // constructor.
        val attached2 = ButtonViewFactory.INSTANCE.invoke(
            ContextUtils.S(activity, 0),
            0,
            0
        ) as View
        if (host is ConstraintHost) {
            host.a(attached2)
        }
        val button = attached2 as Button
        button.setText(R.string.passport_webview_back_button_text)
        button.setTextSize(16.0f)
        ViewUtils.v0(button, R.color.passport_roundabout_text_primary)
        // Color 0 is fully transparent, so the button shows only its text.
        button.setBackgroundColor(0)
        button.setSingleLine(true)
        button.setAllCaps(false)
        val metrics: DisplayMetrics = AppDisplay.displayMetrics
        // 14dp converted to pixels by truncation; for example, density 2.75 gives 38.5, stored as
        // 38.
        val dpToPx: Int = (metrics.density * 14).toInt()
        button.setPadding(button.paddingLeft, dpToPx, button.paddingRight, button.paddingBottom)
        val dpToPx2: Int = (14 * metrics.density).toInt()
        // Top and bottom are set in two calls. This second call reads paddingTop back, so the
        // value from the first call is kept.
        button.setPadding(button.paddingLeft, button.paddingTop, button.paddingRight, dpToPx2)
        button.setGravity(17)
        button.setAlpha(0.0f)
        this.backButton = button
    }

    fun applyBackground(view: View) {
        val backgroundColor: ParcelableFilter = progressProperties.background
        // A BackgroundColor supplies its own resource id. Any other background falls back to the
        // default roundabout background color through ViewUtils.s0.
        if (backgroundColor is BackgroundColor) {
            (view as LinearLayout).setBackgroundResource(((backgroundColor as BackgroundColor).resId))
            return
        }
        ViewUtils.s0(view as LinearLayout, R.color.passport_roundabout_background)
    }

    /**
     * Builds the container, then applies the background to that same view before returning it.
     */
    override fun ItemScope.t(): LinearLayout = createView(this).also { applyBackground(it) } as LinearLayout

    fun createView(host: ItemScope): View {
        val themedContext: Context = ContextUtils.S(host.ctx, 0)
        val scrollView = CallbackView(themedContext, 0, 0)
        if (host is ConstraintHost) {
            host.a(scrollView)
        }
        // 1 is LinearLayout.VERTICAL, so the children stack top to bottom in the order they are
        // added below.
        scrollView.setOrientation(1)
        scrollView.setGravity(17)
        scrollView.addChild(LayoutParamsSetter(scrollView, 28, this), progressView)
        scrollView.addChild(ErrorLayoutParamsSetter(scrollView, 4), this.errorText)
        // Without showBackButton the button still exists but is never added to the container.
        if (this.progressProperties.showBackButton) {
            scrollView.addChild(ErrorLayoutParamsSetter(scrollView, 5), this.backButton)
        }
        return scrollView
    }
}
