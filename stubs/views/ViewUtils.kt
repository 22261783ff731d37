package views

import android.view.View
import android.widget.TextView
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/** Stand-in for the layout DSL's view helpers (R8-merged, served by no registry). */
object ViewUtils {
    /** Runs [handler] on each click of [view]. */
    @JvmStatic
    fun setClickHandler(handler: () -> Unit, view: View) {
        view.setOnClickListener { handler() }
    }

    /**
     * Runs [handler] on each tap of [view] (the logout sheet's option rows): a plain function, or a
     * compiled suspend block (the account rows' `SendCreateProfileLambda`), started on the tap.
     */
    @JvmStatic
    fun launchWhenAttached(handler: Any, view: View) {
        view.setOnClickListener { runHandler(handler) }
    }

    /** Runs [handler]: a plain function is called, a suspend block is started (it runs until its first suspension). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runHandler(handler: Any) {
        if (handler is Function0<*>) {
            handler()
        } else {
            (handler as suspend () -> Unit).startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
        }
    }

    /** Sets [view]'s background to the colour resource [colorRes]. */
    @JvmStatic
    fun setBackgroundColorResource(view: View, colorRes: Int) {
        view.setBackgroundColor(view.context.getColor(colorRes))
    }

    /** Sets [view]'s text colour from the colour resource [colorRes]. */
    @JvmStatic
    fun setTextColorRes(view: TextView, colorRes: Int) {
        view.setTextColor(view.context.getColorStateList(colorRes))
    }

    /** Applies the text appearance style [styleRes]; a font resource (the account rows' 0x7f090011/12) sets the typeface. */
    @JvmStatic
    fun setTextAppearance(view: TextView, styleRes: Int) {
        if (view.resources.getResourceTypeName(styleRes) == "font") {
            view.typeface = androidx.core.content.res.ResourcesCompat.getFont(view.context, styleRes)
        } else {
            view.setTextAppearance(styleRes)
        }
    }
}
