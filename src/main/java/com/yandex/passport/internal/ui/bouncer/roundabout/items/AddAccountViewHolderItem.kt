/*
 * Serves as the list delegate for the "add account" row, built around a single AddNewAccountItem
 * view. n hands that view to the list as the layout provider, and layoutParamsFor fixes its side
 * and top margins. o binds an AddNewItem, which sets the title text, the click action, the
 * accessibility text and the bottom margin.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import p8.a_2 as ItemContext
import p8.b_2 as ItemDelegate
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import display.AppDisplay
import u8.a_2 as LayoutProvider
import views.ViewUtils

/**
 * List delegate for the add-account row. A tap sends AddNewAccountAction (no login) to wishSource.
 */
internal class AddAccountViewHolderItem(
    activity: Activity,
    val wishSource: BouncerWishSource
) : ItemDelegate<Any>() {

    /**
     * One view is created per delegate, and every call to o rebinds that same instance.
     */
    val viewHolder = AddNewAccountItem(activity)

    override fun n(): LayoutProvider {
        return viewHolder
    }

    /**
     * The cast throws ClassCastException for any item that is not an AddNewItem.
     */
    override fun o(item: Any, itemContext: ItemContext): Any {
        val data = item as AddNewItem
        with(viewHolder) {
            titleView.text = ctx.resources.getString(
                if (data.canCreateProfile) R.string.passport_acc_list_add_new_account_another
                else R.string.passport_acc_list_add_new_account
            )
            // Only the title takes the click.
            ViewUtils.launchWhenAttached(SendEmptyLoginLambda(QueryHost(wishSource), null), titleView)
            // The description string appears both before and after the title. With description "D"
            // and title "Add", the result is "DAdd. D.".
            titleView.contentDescription = ctx.resources.getString(R.string.passport_recyclerview_item_description)
                .let { description ->
                    "$description${titleView.text}. $description."
                }
            root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The bottom margin is 8 dp when a profile can be created and 24 dp otherwise; at
                // density 2 these are 16 px and 48 px.
                bottomMargin = ((if (data.canCreateProfile) 8f else 24f) * AppDisplay.metrics.density).toInt()
            }
        }
        return Unit
    }

    /**
     * Existing MarginLayoutParams are reused and changed in place; only other kinds are replaced
     * with MATCH_PARENT × WRAP_CONTENT. The FrameLayout cast throws for any other view type.
     */
    override fun layoutParamsFor(view: View): ViewGroup.LayoutParams {
        val layoutParams = (view as FrameLayout).layoutParams
        val params = if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams
        } else {
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val density = AppDisplay.metrics.density
        params.marginStart = (24 * density).toInt()
        params.marginEnd = (24 * density).toInt()
        params.topMargin = (24 * density).toInt()
        return params
    }
}
