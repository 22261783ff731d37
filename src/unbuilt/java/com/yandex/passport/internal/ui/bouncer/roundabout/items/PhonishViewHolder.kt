package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.context.ContextUtils
import app.dispatch.ConstraintPair
import app.display.AppDisplay
import app.item.layout.ItemScope
import app.util3.ConstraintHost
import app.view.CallbackView
import app.view.ViewUtils
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.error.ErrorLayoutParamsSetter

/**
 * This is a horizontal row with an icon at the start and the phone title after it.
 */
class PhonishViewHolder(context: Activity) : ConstraintPair<LinearLayout>(context, 12) {

    val iconView: ImageView = ImageView(ContextUtils.wrapped(context, 0), null, 0, 0).also {
        // a holder that collects views gets each created child
        ((this as Any) as? ConstraintHost)?.add(it)
    }.apply {
        setImageResource(R.drawable.passport_icon_user_unknown)
        // 4dp of end padding and 4dp of bottom padding separate the icon from the title.
        setPaddingRelative(paddingStart, paddingTop, (AppDisplay.displayMetrics.density * 4).toInt(), paddingBottom)
        setPadding(paddingLeft, paddingTop, paddingRight, (4 * AppDisplay.displayMetrics.density).toInt())
    }

    val titleView: TextView = TextView(ContextUtils.wrapped(context, 0), null, 0, 0).also {
        ((this as Any) as? ConstraintHost)?.add(it)
    }.apply {
        id = R.id.passport_roundabout_phonish_title
        textSize = 16f
        ViewUtils.setTextColorAttr(this, R.color.passport_roundabout_text_primary)
        ViewUtils.setTextAppearanceAttr(this, 2131296273)
        // The text stays on one line and is cut with an ellipsis at the end, so a long number
        // never wraps.
        ellipsize = TextUtils.TruncateAt.END
        setSingleLine(true)
    }

    override fun LinearLayout.applyBackground() {
        setBackgroundResource(R.drawable.passport_roundabout_account)
    }

    override fun ItemScope.createView(): View {
        val layout = CallbackView(ContextUtils.wrapped(ctx, 0), 0, 0)
        // The row is registered only when the scope collects views.
        if (this is ConstraintHost) {
            add(layout)
        }

        layout.orientation = LinearLayout.HORIZONTAL

        // Children are placed in the order they are added, so the icon comes before the title in
        // the layout direction.
        layout.addChildWithParams(ErrorLayoutParamsSetter(layout, 6), iconView)
        layout.addChildWithParams(ErrorLayoutParamsSetter(layout, 7), titleView)
        return layout
    }
}
