package callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * R8-merged listeners; [kind] picks one. Kind 9 (the roundabout's layout,
 * [target]): the system bars' insets, as the layout's padding, so its close button and list stay
 * clear of them.
 */
class ListenerLambda(private val kind: Int, private val target: Any) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        9 -> insets.also {
            val bars = it.getInsets(WindowInsetsCompat.Type.systemBars())
            (target as View).setPadding(bars.left, bars.top, bars.right, bars.bottom)
        }
        else -> throw IllegalArgumentException("No listener of kind $kind")
    }
}
