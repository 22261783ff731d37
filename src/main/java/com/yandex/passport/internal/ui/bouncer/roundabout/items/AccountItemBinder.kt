/*
 * Binds one account row of a list: the incoming item is treated as a DefaultAccount, and the
 * shared AccountItemViews in viewHolder are filled with its name, subtitle, badges, background and
 * avatar. The root view also gets a long-click listener that runs SendPassportLambda, an
 * accessibility label for that long press, and a content description. That description is built
 * from the title and subtitle text already set on the views, so the subtitle has to be bound
 * before the description is read.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import androidx.core.view.ViewCompat as AccessibilityHelper
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat as AccessibilityAction
import android.app.Activity
import android.text.BidiFormatter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.yandex.passport.R
import com.yandex.passport.internal.report.BadgeTextFormatter
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialogProvider
import p8.a_2 as ItemContext
import p8.b_2 as ItemDelegate
import u8.a_2 as LayoutProvider
import display.AppDisplay
import views.ViewUtils
import app.util3.LongClickListener

internal class AccountItemBinder(
    val activity: Activity,
    val wishSource: BouncerWishSource,
    val accountDeleteDialogProvider: AccountDeleteDialogProvider
) : ItemDelegate<Any>() {

    /**
     * The views are created once per binder, using the activity wrapped in a theme resource. Every
     * call to o rebinds this same holder rather than creating new views.
     */
    val viewHolder = AccountItemViews(ContextThemeWrapper(activity, 2132018117))

    override fun n(): LayoutProvider = viewHolder

    /**
     * Reuses the view's margin params when it already has them; otherwise it creates new ones with
     * width -1 and height -2, which are match parent and wrap content. It then sets 24dp start and
     * end margins, so at density 2.0 each margin becomes 48px.
     */
    override fun layoutParamsFor(view: View): ViewGroup.LayoutParams {
        val d = view.layoutParams
        val p2 = d as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(-1, -2)
        val dp = AppDisplay.metrics.density
        p2.setMarginStart((24.0f * dp).toInt())
        p2.setMarginEnd((24.0f * dp).toInt())
        return p2
    }

    override fun o(item: Any, context: ItemContext): Any {
        // Any item that is not a DefaultAccount throws ClassCastException here.
        val typedValueRes3 = item as DefaultAccount
        val id = viewHolder

        val rootView = id.root
        // SendCreateProfileLambda is handed to ViewUtils.launchWhenAttached together with
        // rootView, so it is tied to that view's attachment.
        ViewUtils.launchWhenAttached(SendCreateProfileLambda(this, typedValueRes3, null), rootView)

        val self = SendPassportLambda(this, typedValueRes3, null)
        rootView.setOnLongClickListener(LongClickListener(rootView, self))

        AccessibilityHelper.replaceAccessibilityAction(
            id.root,
            AccessibilityAction.ACTION_LONG_CLICK,
            activity.getText(R.string.passport_recyclerview_item_description_long_press),
            null
        )

        val bidiFormatter = BidiFormatter.getInstance()
        val visibleTitle = bidiFormatter.unicodeWrap(typedValueRes3.publicName)
        id.titleView.text = visibleTitle

        id.bindTopMargin(typedValueRes3)
        // The subtitle text must be set here because the content description below reads
        // subtitleView.text.
        id.bindSubtitle(typedValueRes3)

        val badges = typedValueRes3.badges
        // An empty badge list becomes null, so the description gets an empty badge part. Two
        // badges are formatted and joined as "first, second" into the badges string.
        val contentBadgeCollection = badges.ifEmpty { null }
        val accessibleBadges = contentBadgeCollection?.let {
            activity.getString(
                R.string.passport_recyclerview_item_description_badges,
                it.joinToString(", ") { badge -> BadgeTextFormatter(12)(badge) as CharSequence }
            )
        } ?: ""

        id.root.contentDescription = activity.getString(
            R.string.passport_recyclerview_item_description_account,
            id.titleView.text,
            id.subtitleView.text,
            accessibleBadges
        )

        id.bindBadges(typedValueRes3)
        id.bindBackground(typedValueRes3)
        id.bindAvatar(typedValueRes3)

        return Unit
    }
}
