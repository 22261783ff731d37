package views

import android.view.View
import android.widget.TextView

/** Stand-in for the layout DSL's view helpers (R8-merged, served by no registry). */
object ViewUtils {
    /** Runs [handler] on each click of [view]. */
    @JvmStatic
    fun setClickHandler(handler: () -> Unit, view: View) {
        view.setOnClickListener { handler() }
    }

    /** Runs [handler] on each tap of [view] (the logout sheet's option rows). */
    @JvmStatic
    fun launchWhenAttached(handler: () -> Unit, view: View) = setClickHandler(handler, view)

    /** Sets [view]'s text colour from the colour resource [colorRes]. */
    @JvmStatic
    fun setTextColorRes(view: TextView, colorRes: Int) {
        view.setTextColor(view.context.getColorStateList(colorRes))
    }

    /** Applies the text appearance style [styleRes]. */
    @JvmStatic
    fun setTextAppearance(view: TextView, styleRes: Int) {
        view.setTextAppearance(styleRes)
    }
}
