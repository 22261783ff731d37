package app.dispatch3

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import java.util.Objects

import ru.yandex.metro.utils.android.widget.ApplyingInsetsFrameLayout
import ru.yandex.metro.utils.android.widget.TopInsetAwareToolbar

/**
 * The window insets listener of the inset-aware widgets: kind 11 pads an ApplyingInsetsFrameLayout,
 * kind 12 a TopInsetAwareToolbar. The other kinds R8 merged into this class (Rx adapters of lambdas
 * that nothing makes, the metrics library's long-task listener, the sign-in library's web-am
 * serializer and credentials listener) stand in CallbackAdapterUncreated.kt, out of the build.
 */
class CallbackAdapter : OnApplyWindowInsetsListener {
    val delegate: Any?
    val kind: Int

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    public override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when(kind) {
            11 -> {
                ApplyingInsetsFrameLayout.DEFAULT_VALUE
                val layout = delegate as ApplyingInsetsFrameLayout
                // padding is only reapplied when the insets changed
                if (!Objects.equals(layout.lastInsets, insets)) {
                    // The insets are stored before padding, so a later call with equal insets
                    // changes nothing.
                    layout.lastInsets = insets
                    layout.setPadding(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                    layout.requestLayout()
                }
                return insets
            }
            else -> {
                TopInsetAwareToolbar.onApplyInsets(delegate as TopInsetAwareToolbar, view, insets)
                return insets
            }
        }

    }
}
