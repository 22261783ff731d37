package wrappers

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * R8-merged insets listeners; [kind] picks one. Kind 8 (the roundabout's
 * padded chunk, [target] its root): the system bars' insets as the root's padding, so the chunk
 * stays clear of them.
 */
class WrapperInsetsCallback(private val kind: Int, private val target: Any) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        8 -> insets.also {
            val bars = it.getInsets(WindowInsetsCompat.Type.systemBars())
            (target as View).setPadding(bars.left, bars.top, bars.right, bars.bottom)
        }
        else -> throw IllegalArgumentException("No insets listener of kind $kind")
    }
}
