/*
 * Builds the phonish row's views in code. The row is a horizontal LinearLayout with a user icon at
 * the start and a single-line title that is cut off at the end. The icon and title are created as
 * fields when the holder is built. t later creates the layout, adds both views through
 * ErrorLayoutParamsSetter, and then sets the row background. Each new view is also passed to the
 * holder or scope when that object is a ConstraintHost.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import z5.a_2 as ContextUtils
import A0.c_2 as ConstraintPair
import display.AppDisplay
import u8.b_2 as ItemScope
import r8.a_2 as ConstraintHost
import widget.CallbackView
import views.ViewUtils
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.error.ErrorLayoutParamsSetter

internal class PhonishViewHolder(context: Activity) : ConstraintPair<LinearLayout>(context, 12) {

    val iconView: ImageView = ImageView(ContextUtils.S(context, 0), null, 0, 0).also {
        // a holder that collects views gets each created child
        ((this as Any) as? ConstraintHost)?.add(it)
    }.apply {
        setImageResource(R.drawable.passport_icon_user_unknown)
        // The first call sets the end padding to 4 dp. The next call reads that value back through
        // paddingEnd and adds a 4 dp bottom padding, so at density 2 both are 8 px.
        setPaddingRelative(paddingStart, paddingTop, (AppDisplay.displayMetrics.density * 4).toInt(), paddingBottom)
        setPaddingRelative(paddingStart, paddingTop, paddingEnd, (4 * AppDisplay.displayMetrics.density).toInt())
    }

    val titleView: TextView = TextView(ContextUtils.S(context, 0), null, 0, 0).also {
        ((this as Any) as? ConstraintHost)?.add(it)
    }.apply {
        id = R.id.passport_roundabout_phonish_title
        textSize = 16f
        ViewUtils.setTextColorRes(this, R.color.passport_roundabout_text_primary)
        ViewUtils.setTextAppearance(this, 2131296273)
        // Ellipsizing on a single line cuts a long number at the end with "…" instead of wrapping
        // it.
        ellipsize = TextUtils.TruncateAt.END
        setSingleLine(true)
    }

    fun LinearLayout.applyBackground() {
        setBackgroundResource(R.drawable.passport_roundabout_account)
    }

    /**
     * The cast requires createView to return a LinearLayout. The CallbackView it builds takes a
     * LinearLayout orientation, and the background is set only after both children are in place.
     */
    override fun ItemScope.t(): LinearLayout = (createView() as LinearLayout).also { it.applyBackground() }

    fun ItemScope.createView(): View {
        val layout = CallbackView(ContextUtils.S(ctx, 0), 0, 0)
        // The layout is registered with the scope only when the scope collects views, just as the
        // icon and title fields do with the holder.
        if (this is ConstraintHost) {
            add(layout)
        }

        layout.orientation = LinearLayout.HORIZONTAL

        // The icon is added first so it sits at the start of the horizontal row, and the title
        // follows it.
        layout.addChild(ErrorLayoutParamsSetter(layout, 6), iconView)
        layout.addChild(ErrorLayoutParamsSetter(layout, 7), titleView)
        return layout
    }
}
