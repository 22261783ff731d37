package v5

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Stand-in for the layout DSL's view helpers (R8 name v5.a_2, served by no registry): a text
 * view's colour ([v0]) and font ([t0]) from resources.
 */
object a_2 {
    @JvmStatic
    fun v0(view: TextView, colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    fun t0(view: TextView, fontRes: Int) {
        view.typeface = ResourcesCompat.getFont(view.context, fontRes)
    }
}
