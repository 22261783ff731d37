package f8

import android.content.Context
import android.view.View

/** Stand-in for the layout DSL's empty view (R8 name f8.a_2, served by no registry): a placeholder that draws nothing. */
class a_2(context: Context) : View(context)
