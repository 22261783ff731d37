/*
 * Binds the row of a phone-only account. The phone number is the title, a long press offers
 * deletion, and the long-press action gets its own accessibility label. It keeps one
 * PhonishViewHolder, which n returns. layoutParamsFor gives the row 24 dp side margins and a 6 dp
 * top margin, and o forwards each item to bind.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.text.BidiFormatter
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat as AccessibilityAction
import androidx.core.view.ViewCompat as AccessibilityHelper
import display.AppDisplay
import p8.a_2 as ItemContext
import p8.b_2 as ItemDelegate
import app.util3.LongClickListener
import views.ViewUtils
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialogProvider

internal class PhonishItem(
    activity: Activity,
    val wishSource: BouncerWishSource,
    val accountDeleteDialogProvider: AccountDeleteDialogProvider,
) : ItemDelegate<Phonish>() {

    val viewHolder = PhonishViewHolder(activity)

    override fun n(): u8.a_2 = viewHolder

    /**
     * The cast fails with ClassCastException for any view that is not a LinearLayout. The root of
     * PhonishViewHolder is built as one.
     */
    override fun layoutParamsFor(view: View): ViewGroup.LayoutParams = (view as LinearLayout).createLayoutParams()

    fun LinearLayout.createLayoutParams(): ViewGroup.LayoutParams {
        return (layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)).apply {
            // At density 2, start and end are 48 px and the top is 12 px. Existing margin params
            // are changed in place.
            marginStart = (AppDisplay.displayMetrics.density * 24).toInt()
            marginEnd = (24 * AppDisplay.displayMetrics.density).toInt()
            topMargin = (6 * AppDisplay.displayMetrics.density).toInt()
        }
    }

    override fun o(item: Phonish, itemContext: ItemContext): Any {
        bind(item, itemContext)
        return Unit
    }

    fun bind(item: Phonish, itemContext: ItemContext) {
        val phonish = item
        with(viewHolder) {
            // PhonishViewHolder builds its root as a LinearLayout, so this cast holds for views
            // from that holder.
            val layout = root as LinearLayout
            ViewUtils.launchWhenAttached(SendBouncerEventLambda(this@PhonishItem, phonish, null), layout)
            // A long press asks whether to delete the phonish account.
            layout.setOnLongClickListener(LongClickListener(layout, SendSelectedItemLambda(this@PhonishItem, phonish, null)))
            // Replaces the default long-click label so a screen reader says what the long press
            // does. The null command leaves the action to the view's normal long-click handling,
            // which reaches the listener set just above.
            AccessibilityHelper.replaceAccessibilityAction(root, AccessibilityAction.ACTION_LONG_CLICK, ctx.getText(R.string.passport_recyclerview_item_description_long_press), null)

            // The wrap keeps the phone number's characters, such as a leading "+", in order inside
            // right-to-left layouts.
            val title = BidiFormatter.getInstance().unicodeWrap(phonish.phone)

            titleView.text = title

            // The subtitle and badge slots are empty strings because a phonish row shows neither.
            // Using the same resource as master rows keeps the spoken format the same.
            root.contentDescription = ctx.getString(
                R.string.passport_recyclerview_item_description_account,
                titleView.text,
                "",
                ""
            )
        }
    }
}
