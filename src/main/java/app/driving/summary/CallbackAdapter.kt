package app.driving.summary

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.yandex.passport.legacy.async.ResultCallback

/**
 * R8-merged window insets listeners, told apart by [kind]. 11: the view-based
 * logout sheet's content ([delegate]) keeps its own padding and sits above the navigation bar (its
 * bottom padding takes the bar's inset), as the Compose sheet does. 4 (a legacy task's result): the
 * sign-in screen's ([delegate]) resume task read its accounts; the screen keeps nothing of them
 * (the read is the check; its failure goes to the task's error callback). 12: the web layout's web view
 * ([delegate], its margin params) keeps clear of the system bars (its margins take their insets).
 */
class CallbackAdapter(val kind: Int, val delegate: Any?) : OnApplyWindowInsetsListener, ResultCallback {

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

    override fun onResult(result: Any?) {
        when (kind) {
            4 -> delegate as com.yandex.passport.internal.ui.BaseAuthActivity
            else -> throw IllegalArgumentException("CallbackAdapter kind $kind")
        }
    }
}
