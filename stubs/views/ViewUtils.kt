package views

import android.view.View

/** Stand-in for the layout DSL's view helpers (R8-merged, served by no registry). */
object ViewUtils {
    /** Runs [handler] on each click of [view]. */
    @JvmStatic
    fun setClickHandler(handler: () -> Unit, view: View) {
        view.setOnClickListener { handler() }
    }
}
