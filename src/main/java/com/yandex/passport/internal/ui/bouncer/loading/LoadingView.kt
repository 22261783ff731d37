/*
 * Builds the loading screen's root: a vertical, centered LinearLayout that starts GONE and takes
 * its background from the progress properties. It holds the content view and, when enabled, a back
 * button beneath it. The progress view and back button are created with the object. t() builds the
 * layout and calls the overridable getView and r(), so subclasses can change the content and
 * styling.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.yandex.passport.R
import com.yandex.passport.api.BackgroundColor
import com.yandex.passport.common.ui.ProgressViews
import com.yandex.passport.common.ui.view.ViewAttachListener
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.bouncer.error.ButtonViewFactory
import com.yandex.passport.internal.ui.bouncer.error.ErrorLayoutParamsSetter

internal open class LoadingView constructor(
    activity: Activity,
    progressProperties: ProgressProperties,
    passportProperties: PassportProperties,
) : A0.c_2<LinearLayout>(activity, 12), LoadingScreen {

    val theme: ProgressProperties = progressProperties

    private val loading = ProgressViews.createProgressView(
        this,
        activity,
        progressProperties,
        passportProperties.theme,
    )

    val appearance = progressProperties.appearance

    /**
     * Created eagerly even when showBackButton is false; t() adds it to the layout only when that
     * flag is set. The button starts at alpha 0.
     */
    val backButton: Button = run {
        val buttonId = R.id.button_back
        val view = ButtonViewFactory.createViewFunction(z5.a_2.S(activity, 0), 0, 0)
        if (buttonId != -1) {
            view.id = buttonId
        }
        if (this is r8.a_2) {
            this.a(view)
        }
        (view as Button).apply {
            setText(R.string.passport_webview_back_button_text)
            textSize = 16f
            v5.a_2.v0(this, R.color.passport_roundabout_text_primary)
            setBackgroundColor(Color.TRANSPARENT)
            setSingleLine(true)
            setAllCaps(false)
            // Top and bottom padding are 14 scaled by o8.a_2.a.density, then truncated; a density
            // of 2.625 gives 36. The second call reads paddingTop back, so both edits survive.
            setPadding(paddingLeft, (o8.a_2.a.density * 14).toInt(), paddingRight, paddingBottom)
            setPadding(paddingLeft, paddingTop, paddingRight, (14 * o8.a_2.a.density).toInt())
            gravity = Gravity.CENTER
            alpha = 0f
        }
    }

    /**
     * Subclasses can override this. t() reads it virtually, so an override replaces loading in the
     * layout. (LoadingScreen's Java getter: Kotlin overrides it as a function.)
     */
    override fun getView(): View
        = loading

    /** Styles the root layout after its background is set; a subclass gives it its own (none here). */
    open fun LinearLayout.r() = Unit

    override fun u8.b_2.t(): LinearLayout {
        val layout = s8.f_2(z5.a_2.S(this.ctx, 0), 0, 0)
        if (this is r8.a_2) {
            this.a(layout)
        }
        layout.orientation = LinearLayout.VERTICAL
        layout.visibility = View.GONE

        // Queued to run 1000 ms after the layout is built, while the layout is still GONE.
        val delayedAction = app.dispatch.DispatchRunnable(29, layout)
        layout.postDelayed(delayedAction, 1000L)
        // Drop the delayed action when the layout is detached; one not attached yet runs it once attached
        layout.addOnAttachStateChangeListener(ViewAttachListener(layout, layout, delayedAction, 1))
        layout.gravity = Gravity.CENTER

        val properties = this@LoadingView.theme
        val background = properties.background
        // Only a BackgroundColor supplies a resource id; any other background falls back to the
        // roundabout background color.
        if (background is BackgroundColor) {
            layout.setBackgroundResource(background.resId)
        } else {
            v5.a_2.s0(layout, R.color.passport_roundabout_background)
        }
        layout.r()

        val content = this@LoadingView.view
        // Content is added before the back button, so in this vertical layout the button sits
        // below it.
        layout.c(Vh.c_2(layout, 27, this@LoadingView), content)

        if (properties.showBackButton) {
            layout.c(ErrorLayoutParamsSetter(layout, 3), backButton)
        }
        return layout
    }
}
