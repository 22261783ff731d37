package views

import android.content.res.Resources
import android.view.View
import android.widget.TextView

/** Stand-in for the layout DSL's view helpers (R8-merged, served by no registry). */
object ViewUtils {
    /** Runs [handler] on each click of [view]. */
    @JvmStatic
    fun setClickHandler(handler: () -> Unit, view: View) {
        view.setOnClickListener { handler() }
    }

    /** Sets [view]'s text colour from the colour resource [colorRes]. */
    @JvmStatic
    fun setTextColorRes(view: TextView, colorRes: Int) {
        view.setTextColor(view.context.getColorStateList(colorRes))
    }

    /** Applies the text appearance style [styleRes]; an id that names no style in this build is left unapplied. */
    @JvmStatic
    fun setTextAppearance(view: TextView, styleRes: Int) {
        val isStyle = try {
            view.resources.getResourceTypeName(styleRes) == "style"
        } catch (e: Resources.NotFoundException) {
            false
        }
        if (isStyle) view.setTextAppearance(styleRes)
    }
}
