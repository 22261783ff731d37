package com.yandex.passport.internal.ui.bouncer.error

import android.app.Activity
import android.text.TextUtils
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.yandex.passport.R
import contexts.getThemedContext
import display.AppDisplay
import app.layout.ConstraintHostLayout
import app.layout.ConstraintSetBuilder
import app.layout.LayoutHostBase
import views.applyTextColor
import views.applyTextStyle

/**
 * Error details card: an image, a hint and four text rows. They are created in init and positioned
 * in defineConstraints.
 */
internal class ErrorSlabView(activity: Activity) : LayoutHostBase(activity) {

    val errorImage: ImageView
    val hintText: TextView
    val dateTimeText: TextView
    val appIdText: TextView
    val detailsText: TextView
    val deviceIdText: TextView

    init {
        errorImage = SlabImageFactory.imageViewFactory(context.getThemedContext(0), 0, 0) as ImageView
        addToLayout(errorImage)
        errorImage.setImageResource(R.drawable.passport_error_slab_copy)

        hintText = ChooserWrapperLambda.textFactory(context.getThemedContext(0), 0, 0) as TextView
        if (R.id.passport_error_slab_hint != -1) {
            hintText.id = R.id.passport_error_slab_hint
        }
        addToLayout(hintText)
        hintText.setText(R.string.passport_error_slab_hint_text)
        hintText.textSize = 14.0f
        hintText.applyTextColor(R.color.passport_error_slab_text_secondary)
        hintText.applyTextStyle(2131296267)
        // Adds 1sp of extra line spacing and keeps the current multiplier, so only the additive
        // part changes.
        hintText.setLineSpacing(
            TypedValue.applyDimension(2, 1.0f, AppDisplay.displayMetrics),
            hintText.lineSpacingMultiplier
        )

        dateTimeText = ChooserLocaleLambda.dateTimeFactory(context.getThemedContext(0), 0, 0) as TextView
        if (R.id.passport_error_slab_datetime != -1) {
            dateTimeText.id = R.id.passport_error_slab_datetime
        }
        addToLayout(dateTimeText)
        CommandEntry.sizer.s(dateTimeText)

        appIdText = ChooserBrandingLambda.appIdFactory(context.getThemedContext(0), 0, 0) as TextView
        if (R.id.passport_error_slab_app_id != -1) {
            appIdText.id = R.id.passport_error_slab_app_id
        }
        addToLayout(appIdText)
        CommandEntry.sizer.s(appIdText)

        detailsText = AccountsUpdater.detailsFactory(context.getThemedContext(0), 0, 0) as TextView
        if (R.id.passport_error_slab_details != -1) {
            detailsText.id = R.id.passport_error_slab_details
        }
        addToLayout(detailsText)
        CommandEntry.sizer.s(detailsText)
        // Details text is capped at three lines. Anything longer is cut with an ellipsis at the
        // end.
        detailsText.maxLines = 3
        detailsText.ellipsize = TextUtils.TruncateAt.END

        deviceIdText = ChooserRenderLambda.deviceIdFactory(context.getThemedContext(0), 0, 0) as TextView
        if (R.id.passport_error_slab_device_id != -1) {
            deviceIdText.id = R.id.passport_error_slab_device_id
        }
        addToLayout(deviceIdText)
        CommandEntry.sizer.s(deviceIdText)
    }

    /**
     * The image gets its own ActivityEvent rule. Each text row gets BadgeLayoutSetup with its own
     * index from 0 to 4, so swapping indices swaps the rules the rows receive.
     */
    override fun ConstraintSetBuilder.defineConstraints() {
        applyToView(ActivityEvent(0, this), errorImage)
        applyToView(BadgeLayoutSetup(this, this@ErrorSlabView, 0), hintText)
        applyToView(BadgeLayoutSetup(this, this@ErrorSlabView, 1), dateTimeText)
        applyToView(BadgeLayoutSetup(this, this@ErrorSlabView, 2), appIdText)
        applyToView(BadgeLayoutSetup(this, this@ErrorSlabView, 3), detailsText)
        applyToView(BadgeLayoutSetup(this, this@ErrorSlabView, 4), deviceIdText)
    }

    override fun ConstraintHostLayout.setupLayout() {
        // Converts 16dp to pixels for all four sides. For example, density 2.0 gives 32px, and
        // density 1.5 gives 24px because toInt truncates.
        val defaultPadding = (16.0f * AppDisplay.displayMetrics.density).toInt()
        this.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
        this.setBackgroundResource(R.drawable.passport_error_slab_details_background)
    }
}
