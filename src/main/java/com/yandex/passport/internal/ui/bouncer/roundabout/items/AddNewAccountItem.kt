/*
 * Builds the row offered for adding a new account. The constructor creates and styles a single
 * title TextView, and t builds a frame container holding that view each time it is called.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.yandex.passport.R
import z5.a_2 as ContextUtils
import A0.c_2 as ConstraintPair
import layouts.FrameContainer
import u8.b_2 as ItemScope
import views.ViewUtils
import r8.a_2 as ViewAttacher
import com.yandex.passport.internal.ui.bouncer.roundabout.TextViewFunction as TextViewFactory

class AddNewAccountItem(context: Activity) : ConstraintPair<View>(context, 12) {

    val titleView: TextView

    init {
        // The title view is created before any scope exists, so it is styled once here and reused
        // by buildLayout.
        val created = TextViewFactory.invoke(ContextUtils.S(context, 0), 0, 0)
        // Lets an attaching scope adopt the freshly created view
        val self: Any = this
        if (self is ViewAttacher) {
            self.a(created)
        }
        val v = created as TextView
        v.setBackgroundResource(R.drawable.passport_roundabout_account)
        v.id = R.id.passport_roundabout_add_new_title
        v.textSize = 16.0f
        ViewUtils.setTextColorRes(v, R.color.passport_roundabout_text_primary)
        ViewUtils.setTextAppearance(v, 2131296273)
        v.gravity = 17
        titleView = v
    }

    override fun ItemScope.t(): View = buildLayout(this)

    fun buildLayout(scope: ItemScope): View {
        val container = FrameContainer(ContextUtils.S(scope.ctx, 0), 0, 0)
        if (scope is ViewAttacher) {
            scope.a(container)
        }
        // ViewConfigurer kind 0 gives the title full width, wrap-content height and a 56dp minimum
        // height inside the container.
        container.addConfigured(ViewConfigurer(container, 0), titleView)
        return container
    }
}
