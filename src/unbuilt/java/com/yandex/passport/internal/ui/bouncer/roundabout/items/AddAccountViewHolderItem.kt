package com.yandex.passport.internal.ui.bouncer.roundabout.items

import adapter.ItemContext
import adapter.ItemDelegate
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import display.AppDisplay
import ui.LayoutProvider
import views.ViewUtils

/**
 * List delegate for the add-account row. A tap dispatches SendEmptyLogin to wishSource.
 */
class AddAccountViewHolderItem(
    activity: Activity,
    val wishSource: BouncerWishSource
) : ItemDelegate() {

    val viewHolder = AddNewAccountItem(activity)

    override fun getItemHolder(): LayoutProvider {
        return viewHolder
    }

    override fun bindItem(item: Any, itemContext: ItemContext): Any {
        // Throws ClassCastException if this delegate is bound to anything other than AddNewItem.
        val data = item as AddNewItem
        with(viewHolder) {
            titleView.text = context.resources.getString(
                if (data.canCreateProfile) R.string.passport_acc_list_add_new_account_another
                else R.string.passport_acc_list_add_new_account
            )
            // The click goes through setDebouncedClick on the title only.
            ViewUtils.setDebouncedClick({
                wishSource.dispatch(BouncerAction.BouncerChoiceAction.SendEmptyLogin)
            }, titleView)
            // The title sits between two copies of the description, as "<description><title>.
            // <description>."
            titleView.contentDescription = context.resources.getString(R.string.passport_recyclerview_item_description)
                .let { description ->
                    "$description${titleView.text}. $description."
                }
            rootView().updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The bottom margin is 8dp when a profile can be created and 24dp otherwise (16px
                // or 48px at density 2).
                bottomMargin = ((if (data.canCreateProfile) 8f else 24f) * AppDisplay.metrics.density).toInt()
            }
        }
        return Unit
    }

    override fun createLayoutParams(view: View): ViewGroup.LayoutParams {
        // Existing MarginLayoutParams are reused and changed in place. Otherwise new MATCH_PARENT
        // x WRAP_CONTENT params get the 24dp margins.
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
