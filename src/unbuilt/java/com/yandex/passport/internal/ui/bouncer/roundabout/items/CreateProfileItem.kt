package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import app.display.AppDisplay
import app.item.ItemContext
import app.item.ItemDelegate
import app.view.ViewUtils
import com.yandex.passport.R
import com.yandex.passport.internal.report.CreateButtonEvent
import com.yandex.passport.internal.report.reporters.PasswordReporter
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource

class CreateProfileItem(
    activity: Activity,
    val wishSource: BouncerWishSource,
    val createProfileReporter: PasswordReporter,
) : ItemDelegate<CreateProfileState, FrameLayout, AddNewAccountItem>() {

    override val viewHolder = AddNewAccountItem(activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The SHOW event is reported only when there is no saved state, so a restore after a
        // configuration change does not report it again.
        savedInstanceState ?: createProfileReporter.reportEvent(CreateButtonEvent.SHOW)
    }

    override fun FrameLayout.createLayoutParams(): ViewGroup.LayoutParams {
        // Existing MarginLayoutParams are reused, so they are updated rather than replaced;
        // otherwise new full-width, wrap-height params are created.
        val layoutParams = (this.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)).apply {
            // 24dp is converted to pixels and truncated. For example, density 1.5 gives 36px.
            bottomMargin = (AppDisplay.displayMetrics.density * 24).toInt()
            // The start margin matches the bottom margin, so both are 24dp.
            marginStart = bottomMargin
            marginEnd = (24 * AppDisplay.displayMetrics.density).toInt()
        }
        return layoutParams
    }

    override fun bind(item: CreateProfileState, itemContext: ItemContext) {
        with(viewHolder) {
            titleView.text = context.resources.getString(R.string.passport_acc_list_create_new_profile)
            ViewUtils.launchWhenAttached({
                wishSource.sendWish(listOf(Wish.CreateProfile(item.masters)))
            }, titleView)
            val description = context.resources.getString(R.string.passport_recyclerview_item_description)
            // This joins the title and the description as "Title. Description.".
            titleView.contentDescription = "${titleView.text}. $description."
        }
    }
}
