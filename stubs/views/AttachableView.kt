package views

import android.content.Context
import android.view.View

/**
 * Stand-in for the layout DSL's view that follows its owner's lifecycle once attached (served by
 * no registry): a plain view.
 */
open class AttachableView(context: Context) : View(context)
