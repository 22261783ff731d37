package views

import android.view.View
import android.widget.TextView

/*
 * Stand-in for the layout DSL's view extensions (R8-merged, served by no registry) that the
 * view-based logout sheet's binder calls: a click that starts a handler, a text and a text colour
 * from resources.
 */

/** Runs [handler] on each click of [view]: a plain function, or a compiled suspend block started on the click. */
fun launchOnClick(handler: Any, view: View) {
    view.setOnClickListener { ViewUtils.runHandler(handler) }
}

/** Sets the text from the string resource [stringRes]. */
fun TextView.setTextRes(stringRes: Int) {
    setText(stringRes)
}

/** Sets the text colour from the colour resource [colorRes]. */
fun TextView.setTextColorRes(colorRes: Int) = ViewUtils.setTextColorRes(this, colorRes)
