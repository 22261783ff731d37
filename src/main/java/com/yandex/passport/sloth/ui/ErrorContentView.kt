/*
 * Builds the content shown over a page while it loads or fails: a progress view, a retry icon, a
 * multi-line title and a back button. All of them are created in the constructor, and t() then
 * arranges them in a vertical, centered LinearLayout. The kind of progress view comes from the
 * settings' progressStyle: either a looping Lottie animation or a ColorResourceView tinted with
 * the web view text color. Icon, title and button start GONE and are exposed as public fields, so
 * code holding this object can show them later. t() reads the fields set in init, and it attaches
 * the back button only in fullscreen mode.
 */
package com.yandex.passport.sloth.ui

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView as LottieAnimationViewBuilder
import com.yandex.passport.R
import com.yandex.passport.common.ui.view.ColorResourceView
import com.yandex.passport.sloth.ui.dependencies.CustomBackgroundStyle
import com.yandex.passport.sloth.ui.dependencies.LightBackgroundStyle
import com.yandex.passport.sloth.ui.dependencies.LottieProgressStyle
import com.yandex.passport.sloth.ui.dependencies.Size
import com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies
import com.yandex.passport.sloth.ui.string.SlothStringKey
import com.yandex.passport.sloth.ui.string.SlothStringRepository
import misc.getThemeAttributeValue
import util.createView

class ErrorContentView(
    context: Activity,
    stringRepository: SlothStringRepository,
    slothUiSettings: SlothViewDependencies
) : A0.c_2<View>(context, 12) {
    /**
     * Kept so that t() can read the background style and the fullscreen flag after the constructor
     * has returned.
     */
    private val settings: SlothViewDependencies

    /** The settings and the progress's size, as the progress's placement (roundabout `SwitchLambda` 12) reads them. */
    val properties: SlothViewDependencies get() = settings
    /**
     * Returns the size taken from sizeProvider, which t() applies as the width and height of the
     * progress view, not of the button.
     */
    val progressSize: Size get() = buttonSettings
    private val contentView: View
    private val buttonSettings: Size
    val iconView: ImageView
    val titleView: TextView
    val backButton: Button

    /** The progress view (R8's name; the user menu's error presenter hides it). */
    val performInteraction: View get() = contentView

    init {
        settings = slothUiSettings
        // Only a LottieProgressStyle gets an animation; every other style, including any other
        // subclass, falls through to the tinted ColorResourceView.
        contentView = when (val progressStyle = slothUiSettings.progressStyle) {
            is LottieProgressStyle -> {
                // Each child is created through createView with no style attribute and no style
                // resource (0, 0).
                val lottieView = createView<LottieAnimationViewBuilder>(z5.a_2.S(context, 0), 0, 0)
                // Builders that collect their views get the new one handed over
                if ((this as Any) is r8.a_2) {
                    (this as r8.a_2).a(lottieView)
                }
                // Only the Lottie progress is explicitly made visible here; the icon, title and
                // button below all start GONE.
                lottieView.apply {
                    setVisibility(View.VISIBLE)
                    // -1 is Lottie's infinite repeat count, so the animation keeps looping rather
                    // than stopping after one pass.
                    setRepeatCount(-1)
                    setAnimation(progressStyle.lottieAnimationResId)
                }
            }

            else -> {
                // True only when the transition style is LightBackgroundStyle; the flag is passed
                // on together with the progress bar on the next lines.
                val isFullScreen = slothUiSettings.transitionStyle is LightBackgroundStyle
                val progresBar = createView<ColorResourceView>(z5.a_2.S(context, 0), 0, 0)
                if ((this as Any) is r8.a_2) {
                    (this as r8.a_2).a(progresBar)
                }
                // Tinted with the same web view text color as the title and the button, so all
                // three share one color.
                progresBar.setColorResource(slothUiSettings.webViewConfig.textColor)
                v5.a_2.N(this, context, isFullScreen, progresBar, 1.0f, 0L)
            }
        }
        // Read once at construction and stored, so later reads of progressSize return this same
        // value.
        buttonSettings = slothUiSettings.sizeProvider.size
        val icon = createView<ImageView>(z5.a_2.S(context, 0), 0, 0)
        if ((this as Any) is r8.a_2) {
            (this as r8.a_2).a(icon)
        }
        iconView = icon.apply {
            visibility = View.GONE
            setImageResource(R.drawable.passport_sloth_ic_retry)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        val title = createView<TextView>(z5.a_2.S(context, 0), 0, 0)
        if ((this as Any) is r8.a_2) {
            (this as r8.a_2).a(title)
        }
        // Multi-line and centered, so a long title wraps inside the full-width column instead of
        // being cut off.
        titleView = title.apply {
            visibility = View.GONE
            textSize = 16f
            v5.a_2.v0(this, slothUiSettings.webViewConfig.textColor)
            setSingleLine(false)
            gravity = Gravity.CENTER
            // The top padding is 12 scaled by the density value and truncated, for example 12 ×
            // 2.75 = 33 px; the other sides keep their current padding.
            setPadding(paddingLeft, (12 * o8.a_2.a.density).toInt(), paddingRight, paddingBottom)
        }
        val button = createView<Button>(z5.a_2.S(context, 0), 0, 0)
        if ((this as Any) is r8.a_2) {
            (this as r8.a_2).a(button)
        }
        backButton = button.apply {
            // The label is looked up as a resource id through the string repository under the
            // BACK_BUTTON key.
            setText(stringRepository.getStringResId(SlothStringKey.BACK_BUTTON))
            textSize = 16f
            v5.a_2.v0(this, slothUiSettings.webViewConfig.textColor)
            setSingleLine(true)
            setAllCaps(false)
            // Resolves the theme's selectableItemBackground attribute into a resource, which gives
            // the button the theme's touch feedback.
            setBackgroundResource(this.context.getThemeAttributeValue(android.R.attr.selectableItemBackground))
            setPadding(paddingLeft, (o8.a_2.a.density * 14).toInt(), paddingRight, paddingBottom)
            // This call reads paddingTop after the previous call has set it, so both top and
            // bottom end at 14 × density, for example 42 px at a density of 3.0.
            setPadding(paddingLeft, paddingTop, paddingRight, (14 * o8.a_2.a.density).toInt())
            visibility = View.GONE
            gravity = Gravity.CENTER
        }
    }

    /**
     * Builds the root column from the views made in init; the background is a resource for
     * CustomBackgroundStyle and the web view background color otherwise.
     */
    override fun u8.b_2.t(): View {
        val layout = s8.f_2(z5.a_2.S(ctx, 0), 0, 0)
        if (this is r8.a_2) {
            (this as r8.a_2).a(layout)
        }
        return layout.apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            when (val backgroundStyle = settings.backgroundStyle) {
                is CustomBackgroundStyle -> {
                    setBackgroundResource(backgroundStyle.backgroundResId)
                }

                else -> {
                    v5.a_2.s0(this, settings.webViewConfig.backgroundColor)
                }
            }
            // The progress view gets the fixed size from sizeProvider rather than wrapping its
            // content.
            c({
                it.width = buttonSettings.width
                it.height = buttonSettings.height
            }, contentView)
            c({
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }, iconView)
            // Full width lets the centered, multi-line title wrap within the column.
            c({
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }, titleView)
            // When isFullscreen is false, the back button is never attached here, so changing its
            // visibility has no effect on this layout.
            if (settings.isFullscreen) {
                c({
                    it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }, backButton)
            }
        }
    }
}
