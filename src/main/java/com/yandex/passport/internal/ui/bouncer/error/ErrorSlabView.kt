/*
 * Builds a padded panel that holds an error image and five text rows. The init block creates each
 * view and adds it to the host, and defineConstraints then places them with constraint rules. The
 * image and the hint get fixed content and styling here. The date-time, app id, details and device
 * id rows start empty and are exposed as public fields. setupLayout gives the host its padding and
 * background.
 */
package com.yandex.passport.internal.ui.bouncer.error

import android.app.Activity
import android.text.TextUtils
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.yandex.passport.R
import display.AppDisplay
import app.layout.ConstraintHostLayout
import app.layout.ConstraintSetBuilder
import app.layout.LayoutHostBase
import com.yandex.passport.internal.ui.bouncer.roundabout.ImageViewFunction
import com.yandex.passport.internal.ui.bouncer.roundabout.TextViewFunction

class ErrorSlabView(activity: Activity) : LayoutHostBase(activity) {

    val errorImage: ImageView
    val hintText: TextView
    val dateTimeText: TextView
    val appIdText: TextView
    val detailsText: TextView
    val deviceIdText: TextView

    init {
        // Each view is built through ImageViewFunction or TextViewFunction with a context from
        // z5.a_2.S and zero id and flags. It is added with addToLayout before it is styled.
        errorImage = ImageViewFunction(z5.a_2.S(context, 0), 0, 0) as ImageView
        addToLayout(errorImage)
        errorImage.setImageResource(R.drawable.passport_error_slab_copy)

        hintText = TextViewFunction(z5.a_2.S(context, 0), 0, 0) as TextView
        if (R.id.passport_error_slab_hint != -1) {
            hintText.id = R.id.passport_error_slab_hint
        }
        addToLayout(hintText)
        hintText.setText(R.string.passport_error_slab_hint_text)
        hintText.textSize = 14.0f
        v5.a_2.v0(hintText, R.color.passport_error_slab_text_secondary)
        v5.a_2.t0(hintText, 2131296267)
        // Adds extra line spacing from applyDimension with unit code 2 and value 1. The current
        // multiplier is passed back unchanged, so only the added spacing differs.
        hintText.setLineSpacing(
            TypedValue.applyDimension(2, 1.0f, AppDisplay.displayMetrics),
            hintText.lineSpacingMultiplier
        )

        dateTimeText = TextViewFunction(z5.a_2.S(context, 0), 0, 0) as TextView
        if (R.id.passport_error_slab_datetime != -1) {
            dateTimeText.id = R.id.passport_error_slab_datetime
        }
        addToLayout(dateTimeText)
        // Unlike the hint, the four info rows get no text here; each goes to CommandEntry.sizer.s
        // right after it is added.
        CommandEntry.sizer.s(dateTimeText)

        appIdText = TextViewFunction(z5.a_2.S(context, 0), 0, 0) as TextView
        if (R.id.passport_error_slab_app_id != -1) {
            appIdText.id = R.id.passport_error_slab_app_id
        }
        addToLayout(appIdText)
        CommandEntry.sizer.s(appIdText)

        detailsText = TextViewFunction(z5.a_2.S(context, 0), 0, 0) as TextView
        if (R.id.passport_error_slab_details != -1) {
            detailsText.id = R.id.passport_error_slab_details
        }
        addToLayout(detailsText)
        CommandEntry.sizer.s(detailsText)
        // Details wrap to at most three lines; longer text is cut off and ends with an ellipsis.
        detailsText.maxLines = 3
        detailsText.ellipsize = TextUtils.TruncateAt.END

        deviceIdText = TextViewFunction(z5.a_2.S(context, 0), 0, 0) as TextView
        if (R.id.passport_error_slab_device_id != -1) {
            deviceIdText.id = R.id.passport_error_slab_device_id
        }
        addToLayout(deviceIdText)
        CommandEntry.sizer.s(deviceIdText)
    }

    /**
     * The image gets its own ErrorViewLayout rule. Each text row gets ErrorTextLayout with its own
     * index from 0 to 4, so swapping indices swaps the rules the rows receive.
     */
    override fun defineConstraints(constraint: ConstraintSetBuilder) = with(constraint) {
        applyToView(ErrorViewLayout(0, this), errorImage)
        applyToView(ErrorTextLayout(this, this@ErrorSlabView, 0), hintText)
        applyToView(ErrorTextLayout(this, this@ErrorSlabView, 1), dateTimeText)
        applyToView(ErrorTextLayout(this, this@ErrorSlabView, 2), appIdText)
        applyToView(ErrorTextLayout(this, this@ErrorSlabView, 3), detailsText)
        applyToView(ErrorTextLayout(this, this@ErrorSlabView, 4), deviceIdText)
    }

    override fun setupLayout(layout: ConstraintHostLayout) = with(layout) {
        // The padding is 16dp in pixels on every side, for example 48 px at density 3. The
        // background drawable also covers the padded area.
        val defaultPadding = (16.0f * AppDisplay.displayMetrics.density).toInt()
        this.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
        this.setBackgroundResource(R.drawable.passport_error_slab_details_background)
    }
}
