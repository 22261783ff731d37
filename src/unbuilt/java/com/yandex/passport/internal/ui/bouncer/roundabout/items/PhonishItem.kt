package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.text.BidiFormatter
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import app.accessibility.AccessibilityAction
import app.accessibility.AccessibilityHelper
import app.display.AppDisplay
import app.item.ItemContext
import app.item.ItemDelegate
import app.util3.LongClickListener
import app.view.ViewUtils
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialogProvider

class PhonishItem(
    activity: Activity,
    val wishSource: BouncerWishSource,
    val accountDeleteDialogProvider: AccountDeleteDialogProvider,
) : ItemDelegate<Phonish, LinearLayout, PhonishViewHolder>() {

    override val viewHolder = PhonishViewHolder(activity)

    override fun LinearLayout.createLayoutParams(): ViewGroup.LayoutParams {
        return (layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)).apply {
            marginStart = (AppDisplay.displayMetrics.density * 24).toInt()
            marginEnd = (24 * AppDisplay.displayMetrics.density).toInt()
            topMargin = (6 * AppDisplay.displayMetrics.density).toInt()
        }
    }

    override fun bind(item: Phonish, itemContext: ItemContext) {
        val phonish = item
        with(viewHolder) {
            val layout = view as LinearLayout
            ViewUtils.launchWhenAttached({
                // A tap selects the phonish account.
                wishSource.sendWish(listOf(Wish.SelectAccount(phonish.modernAccount)))
            }, layout)
            // A long press opens the account details dialog anchored to this row, with the phonish
            // account as the deletable one.
            layout.setOnLongClickListener(LongClickListener(layout) {
                accountDeleteDialogProvider.showAccountDetailsDialog(
                    anchor = layout,
                    deletableAccount = DeletableAccount.WithPassportAccount(phonish.modernAccount),
                )
            })
            // This tells accessibility services that a long-press action exists and gives its
            // label.
            AccessibilityHelper.setAction(view, AccessibilityAction.longClick, context.getText(R.string.passport_recyclerview_item_description_long_press), null)

            // Wrapping keeps the phone number's digits and symbols in order inside right-to-left
            // text.
            val title = BidiFormatter.getInstance().unicodeWrap(phonish.phone)

            titleView.text = title

            // This uses the same description format as account rows. Login and badges are empty
            // because a phonish shows only its phone.
            view.contentDescription = context.getString(
                R.string.passport_recyclerview_item_description_account,
                titleView.text,
                "",
                ""
            )
        }
    }
}
