/*
 * Shows the single "create new profile" row in the account list and reports that the row was
 * shown. The delegate keeps one AddNewAccountItem view holder, which n returns. layoutParamsFor
 * gives the row 24 dp start, end and bottom margins, and bind fills the title and the spoken
 * label; o forwards to bind. onCreate reports the show event only when it gets no saved state, so
 * a recreated screen does not report it again.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import display.AppDisplay
import p8.a_2 as ItemContext
import p8.b_2 as ItemDelegate
import views.ViewUtils
import com.yandex.passport.R
import com.yandex.passport.internal.report.CreateButtonEvent
import com.yandex.passport.internal.report.reporters.PasswordReporter
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource

internal class CreateProfileItem(
    activity: Activity,
    val wishSource: BouncerWishSource,
    val createProfileReporter: PasswordReporter,
) : ItemDelegate<CreateProfileState>() {

    val viewHolder = AddNewAccountItem(activity)

    override fun n(): u8.a_2 = viewHolder

    override fun layoutParamsFor(view: View): ViewGroup.LayoutParams = (view as FrameLayout).createLayoutParams()

    fun onCreate(savedInstanceState: Bundle?) {
        // The Elvis operator makes the report run only when savedInstanceState is null, which is a
        // first creation and not a restore.
        savedInstanceState ?: createProfileReporter.reportEvent(CreateButtonEvent.SHOW)
    }

    fun FrameLayout.createLayoutParams(): ViewGroup.LayoutParams {
        // When the view already has margin params, those are changed in place and its other fields
        // are kept. Otherwise new params start at full width with wrapped height.
        val layoutParams = (this.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)).apply {
            // Density turns dp into pixels: at density 2.75, (2.75 * 24).toInt() gives 66 px.
            bottomMargin = (AppDisplay.displayMetrics.density * 24).toInt()
            // The start margin reuses the bottom value, so both are 24 dp.
            marginStart = bottomMargin
            marginEnd = (24 * AppDisplay.displayMetrics.density).toInt()
        }
        return layoutParams
    }

    override fun o(item: CreateProfileState, itemContext: ItemContext): Any {
        bind(item, itemContext)
        // The returned value carries no data, since bind works only through its changes to the
        // shared view holder.
        return Unit
    }

    fun bind(item: CreateProfileState, itemContext: ItemContext) {
        with(viewHolder) {
            titleView.text = ctx.resources.getString(R.string.passport_acc_list_create_new_profile)
            ViewUtils.launchWhenAttached(SendAuthErrorLambda(this@CreateProfileItem, item, null), titleView)
            val description = ctx.resources.getString(R.string.passport_recyclerview_item_description)
            // The label has the form "<title>. <description>." so a screen reader reads the two
            // parts as separate sentences.
            titleView.contentDescription = "${titleView.text}. $description."
        }
    }
}
