package app.util3

import android.view.View
import views.ViewUtils

/**
 * Stand-in for the layout DSL's long-press helper (R8-merged, served by no registry): a long press
 * on [view] runs [handler] (a compiled suspend block, as the account rows' `SendPassportLambda`) and
 * is consumed.
 */
class LongClickListener(private val view: View, private val handler: Any) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        ViewUtils.runHandler(handler)
        return true
    }
}
