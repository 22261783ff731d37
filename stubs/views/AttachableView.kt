package views

import android.content.Context
import android.view.View

/**
 * Stand-in for the layout DSL's view that follows its owner's lifecycle once attached (served by
 * no registry): a plain view keeping the errors reported against it.
 */
open class AttachableView(context: Context) : View(context) {
    /** The errors reported against this view's layout, in order. */
    val errors: MutableList<Throwable> = ArrayList()
}
