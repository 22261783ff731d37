/*
 * Binds the row of an account that belongs to a master account. One AccountItemViews holder, built
 * in a context with a theme overlay, is returned by n and filled by bind, which o forwards to.
 * bind attaches the selection action and sets a bidi-wrapped name, then the top margin and
 * subtitle. Next it builds the spoken description from the bound views and the badges, and it
 * finishes with the badges, background and avatar.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.text.BidiFormatter
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import display.AppDisplay
import p8.a_2 as ItemContext
import p8.b_2 as ItemDelegate
import views.ViewUtils
import com.yandex.passport.R
import com.yandex.passport.internal.report.BadgeTextFormatter
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource

internal class MasterMemberItem(
    val activity: Activity,
    val wishSource: BouncerWishSource,
) : ItemDelegate<MasterMember>() {

    /**
     * The views are created under a theme overlay on top of the activity, so their styles come
     * from that theme and not only from the activity's own theme.
     */
    val viewHolder = AccountItemViews(
        ContextThemeWrapper(
            activity,
            2132018117,
        )
    )

    override fun n(): u8.a_2 = viewHolder

    override fun layoutParamsFor(view: View): ViewGroup.LayoutParams = (view as ConstraintLayout).createLayoutParams()

    fun ConstraintLayout.createLayoutParams(): ViewGroup.LayoutParams {
        // Existing margin params are changed in place when they exist. Each margin is dp times
        // density: at density 3, start and end are 72 px and top is 18 px.
        return (layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)).apply {
            marginStart = (AppDisplay.displayMetrics.density * 24).toInt()
            marginEnd = (24 * AppDisplay.displayMetrics.density).toInt()
            topMargin = (6 * AppDisplay.displayMetrics.density).toInt()
        }
    }

    override fun o(item: MasterMember, itemContext: ItemContext): Any {
        bind(item, itemContext)
        return Unit
    }

    fun bind(item: MasterMember, itemContext: ItemContext) {
        val master = item

        with(viewHolder) {
            // A tap selects the member account by its own uid and its master's.
            ViewUtils.launchWhenAttached(SendMasterMemberLambda(this@MasterMemberItem, master, null), root)

            // unicodeWrap isolates the name's text direction, so a right-to-left name does not
            // reorder the text around it.
            val title = BidiFormatter.getInstance().unicodeWrap(master.publicName)
            titleView.text = title

            bindTopMargin(master)
            bindSubtitle(master)

            // With no badges this is an empty string. Otherwise each badge is formatted and the
            // results are joined with ", " inside the resource string, so two badges read as "A,
            // B".
            val badgesText = master.badges.takeIf { it.isNotEmpty() }?.let {
                activity.getString(
                    R.string.passport_recyclerview_item_description_badges,
                    it.joinToString(separator = ", ") { badge -> BadgeTextFormatter(14)(badge) as CharSequence }
                )
            }.orEmpty()

            // The name and login are read back from the views, so this must run after bindTopMargin
            // and bindSubtitle. Otherwise it would use text left from an earlier binding.
            root.contentDescription = activity.getString(
                R.string.passport_recyclerview_item_description_account,
                this.titleView.getText(),
                this.subtitleView.getText(), badgesText
            )

            bindBadges(master)
            bindBackground(master)
            bindAvatar(master)
        }
    }
}
