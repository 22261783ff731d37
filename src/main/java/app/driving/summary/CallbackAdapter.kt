package app.driving.summary

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Written (R8-merged window insets listeners, in no file), told apart by [kind]. 11: the view-based
 * logout sheet's content ([delegate]) keeps its own padding and sits above the navigation bar (its
 * bottom padding takes the bar's inset), as the Compose sheet does. 12: the web layout's web view
 * ([delegate], its margin params) keeps clear of the system bars (its margins take their insets).
 */
class CallbackAdapter(val kind: Int, val delegate: Any?) : OnApplyWindowInsetsListener {

    private var basePadding = -1

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        11 -> {
            val content = delegate as View
            if (basePadding < 0) basePadding = content.paddingBottom
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, basePadding + bottom)
            insets
        }
        12 -> {
            val params = delegate as android.view.ViewGroup.MarginLayoutParams
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            params.setMargins(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
        else -> throw IllegalArgumentException("CallbackAdapter kind $kind")
    }
}
