/*
 * Builds a centered error page with an image, a message and a back button. The init block creates
 * and styles all three views and keeps them in fields. ItemScope.t later wraps them in a vertical
 * CallbackView and attaches each one through an ErrorLayoutParamsSetter of kind 0, 1 or 2. The
 * back button is always created but is only added to the page when
 * progressProperties.showBackButton is true.
 */
package com.yandex.passport.internal.ui.bouncer.error

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.properties.ProgressProperties
import A0.c_2 as ConstraintPair
import display.AppDisplay
import misc.getThemeAttributeValue
import r8.a_2 as ViewContainer
import u8.b_2 as ItemScope
import com.yandex.passport.internal.ui.bouncer.roundabout.ImageViewFunction
import com.yandex.passport.internal.ui.bouncer.roundabout.TextViewFunction
import widget.CallbackView

internal class UnexpectedErrorView(
    activity: Activity,
    val progressProperties: ProgressProperties
) : ConstraintPair<View>(activity, 12) {

    val errorImage: ImageView
    val messageText: TextView
    val backButton: Button

    init {
        val imageView = ImageViewFunction(z5.a_2.S(activity, 0), 0, 0) as ImageView
        if (R.id.passport_error_image != -1) {
            imageView.id = R.id.passport_error_image
        }
        // Views are attached right away only when this host collects its children itself.
        val addsViews = (this as Any) is ViewContainer
        if (addsViews) {
            ((this as Any) as ViewContainer).a(imageView)
        }
        imageView.setImageResource(R.drawable.passport_domik_webam_unexpected_error)
        // FIT_CENTER scales the image to fit inside its bounds, keeping its aspect ratio, and
        // centers it.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        errorImage = imageView

        val textView = TextViewFunction(z5.a_2.S(activity, 0), 0, 0) as TextView
        if (R.id.text_error_message != -1) {
            textView.id = R.id.text_error_message
        }
        if (addsViews) {
            ((this as Any) as ViewContainer).a(textView)
        }
        textView.setText(R.string.passport_webview_unexpected_error_text)
        textView.textSize = 16.0f
        v5.a_2.v0(textView, R.color.passport_error_slab_text_primary)
        v5.a_2.t0(textView, 2131296267)
        // The message is multi-line and centered, so long text wraps rather than being cut to one
        // line.
        textView.isSingleLine = false
        textView.gravity = Gravity.CENTER
        messageText = textView

        // Unlike the other two views, the button comes from the shared ButtonViewFactory instance.
        val button = ButtonViewFactory.createViewFunction.invoke(
            z5.a_2.S(activity, 0), 0, 0
        ) as Button
        if (R.id.button_back != -1) {
            button.id = R.id.button_back
        }
        if (addsViews) {
            ((this as Any) as ViewContainer).a(button)
        }
        button.setText(R.string.passport_webview_cancel_button_text)
        button.textSize = 16.0f
        v5.a_2.v0(button, R.color.passport_error_slab_text_secondary)
        v5.a_2.t0(button, 2131296267)
        button.isSingleLine = true
        button.isAllCaps = false
        // The background is taken from the theme's selectableItemBackground attribute, resolved
        // through the button's own context.
        button.setBackgroundResource(
            button.context.getThemeAttributeValue(android.R.attr.selectableItemBackground)
        )
        // Top and bottom padding are set by two separate calls, each 14dp in pixels (35 px at
        // density 2.5). Left and right keep their current values.
        val vPadding = (14.0f * AppDisplay.displayMetrics.density).toInt()
        button.setPadding(button.paddingLeft, vPadding, button.paddingRight, button.paddingBottom)
        val vPaddingBottom = (14.0f * AppDisplay.displayMetrics.density).toInt()
        button.setPadding(button.paddingLeft, button.paddingTop, button.paddingRight, vPaddingBottom)
        button.gravity = Gravity.CENTER
        backButton = button
    }

    override fun ItemScope.t(): View {
        // The container is attached to the scope when the scope is a ViewContainer, and it is
        // returned either way.
        val container = CallbackView(z5.a_2.S(this.ctx, 0), 0, 0)
        if (R.id.passport_zero_page != -1) {
            container.id = R.id.passport_zero_page
        }
        if (this is ViewContainer) {
            this.a(container)
        }
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        // Kinds 0, 1 and 2 each give their view full width and wrapped height inside the vertical
        // container.
        container.addChild(ErrorLayoutParamsSetter(container, 0), errorImage)
        container.addChild(ErrorLayoutParamsSetter(container, 1), messageText)
        if (progressProperties.showBackButton) {
            container.addChild(ErrorLayoutParamsSetter(container, 2), backButton)
        }
        return container
    }
}
