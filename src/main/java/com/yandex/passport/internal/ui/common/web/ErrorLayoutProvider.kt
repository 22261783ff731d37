/*
 * Inflates the web-view error layout, attaches it to whichever host `ui` is, and returns it as a
 * `ViewGroup` when invoked as a function.
 */
package com.yandex.passport.internal.ui.common.web

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.passport.R

/** [ui]: the chooser's web page ([ChooserSuspendLambda]) or the web layout ([app.layout.LayoutHostBase]), which takes the view. */
class ErrorLayoutProvider(private val ui: Any, val type: Int) : () -> ViewGroup {

    override fun invoke(): ViewGroup {
        // Both branches inflate the same layout, so every `type` value yields the error layout.
        return when (type) {
            0 -> inflateErrorLayout()
            else -> inflateErrorLayout()
        }
    }

    private fun inflateErrorLayout(): ViewGroup {
        val layoutId = R.layout.passport_activity_web_view_error_layout
        val inflater = z5.a_2.S(if (ui is app.layout.LayoutHostBase) ui.ctx else (ui as ChooserSuspendLambda).ctx, 0)
            .getSystemService("layout_inflater") as LayoutInflater
        // With no root and `attachToRoot` false, nothing is attached here; the next line attaches
        // it, and any `ui` of another type fails the cast.
        val view = inflater.inflate(layoutId, null, false)
        if (ui is app.layout.LayoutHostBase) ui.addChild(view) else (ui as ChooserSuspendLambda).addToParent(view)
        return view as ViewGroup
    }
}
