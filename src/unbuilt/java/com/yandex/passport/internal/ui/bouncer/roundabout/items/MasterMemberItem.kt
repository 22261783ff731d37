package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.text.BidiFormatter
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import app.display.AppDisplay
import app.item.ItemContext
import app.item.ItemDelegate
import app.view.ViewUtils
import com.yandex.passport.R
import com.yandex.passport.internal.report.BadgeTextFormatter
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource

internal class MasterMemberItem(
    val activity: Activity,
    val wishSource: BouncerWishSource,
) : ItemDelegate<MasterMember, ConstraintLayout, AccountItemViews>() {

    override val viewHolder = AccountItemViews(
        ContextThemeWrapper(
            activity,
            2132018117,
        )
    )

    override fun ConstraintLayout.createLayoutParams(): ViewGroup.LayoutParams {
        return (layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)).apply {
            marginStart = (AppDisplay.displayMetrics.density * 24).toInt()
            marginEnd = (24 * AppDisplay.displayMetrics.density).toInt()
            // The 6dp top margin separates this row from the previous row.
            topMargin = (6 * AppDisplay.displayMetrics.density).toInt()
        }
    }

    override fun bind(item: MasterMember, itemContext: ItemContext) {
        val master = item

        with(viewHolder) {
            ViewUtils.launchWhenAttached({
                // A Plus account sends a wish keyed only by masterUid. Any other account sends
                // both its own uid and masterUid.
                val wish = if (master.hasPlus) {
                    Wish.MasterAccount(master.masterUid)
                } else {
                    Wish.SlaveAccount(master.uid, master.masterUid)
                }
                wishSource.sendWish(listOf(wish))
            }, view)

            // Wrapping keeps a name in a different text direction from reordering the text around
            // it.
            val title = BidiFormatter.getInstance().unicodeWrap(master.publicName)
            nameView.text = title

            AccountItemLayoutUtils.bindName(this, master)
            AccountItemLayoutUtils.bindLogin(this, master)

            // With no badges the text is empty instead of a phrase with an empty list.
            val badgesText = master.badges.takeIf { it.isNotEmpty() }?.let {
                activity.getString(
                    R.string.passport_recyclerview_item_description_badges,
                    it.joinToString(separator = ", ", transform = BadgeTextFormatter(14))
                )
            }.orEmpty()

            // The name and login are read back from the views, so this must run after bindName and
            // bindLogin. Otherwise it would use text left from an earlier binding.
            view.contentDescription = activity.getString(
                R.string.passport_recyclerview_item_description_account,
                this.nameView.getText(),
                this.loginView.getText(), badgesText
            )

            AccountItemLayoutUtils.bindBadges(this, master)
            AccountItemLayoutUtils.bindVariant(this, master)
            AccountItemLayoutUtils.bindAvatar(this, master)
        }
    }
}
