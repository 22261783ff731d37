package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.yandex.passport.R
import contextkit.ContextUtils
import app.dispatch.ConstraintPair
import frames.FrameContainer
import itemviews.ItemScope
import viewext.ViewUtils
import viewkit.ViewAttacher

class AddNewAccountItem(context: Activity) : ConstraintPair(context, 12) {

    val titleView: TextView

    init {
        // Both style arguments are 0, so the factory builds the view without a style attribute or
        // style resource.
        val created = TextViewFactory.FACTORY.invoke(ContextUtils.constructInstantiate(context, 0), 0, 0) as View
        // Lets an attaching scope adopt the freshly created view
        val self: Any = this
        if (self is ViewAttacher) {
            self.attach(created)
        }
        // The factory result must be a TextView here, or construction fails with
        // ClassCastException.
        val v = created as TextView
        v.setBackgroundResource(R.drawable.passport_roundabout_account)
        v.id = R.id.passport_roundabout_add_new_title
        v.textSize = 16.0f
        ViewUtils.applyTextColor(v, R.color.passport_roundabout_text_primary)
        ViewUtils.applyTextStyle(v, 2131296273)
        v.gravity = 17
        titleView = v
    }

    override fun buildLayout(scope: ItemScope): View {
        val container = FrameContainer(ContextUtils.constructInstantiate(scope.ctx, 0), 0, 0)
        if (scope is ViewAttacher) {
            scope.attach(container)
        }
        // Kind 0 stretches the title to full width with at least 56dp of height.
        container.addConfigured(ViewConfigurer(container, 0), titleView)
        return container
    }
}
