package com.yandex.passport.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A screen's error banner, a plain frame; `components/ErrorViewsLayout` moves its content below the
 * lowest of them (`WebcardSupplier` 6 reads each one's offset and height). A temporary error (R8's
 * `TemporaryErrorView`) is hidden by `browser/BrowserTaskRunnable` 4. Its show's layout listener
 * (`card/sheet/GlobalLayoutDispatcher` 2) pads it below its [anchor] by [n] and its show animation's
 * end (`app/animation/TargetAnimatorListener` 5) marks it shown ([p]) and runs the callbacks waiting
 * for that ([o]); only those two kinds use those members (nothing sets them: no anchor,
 * no padding, no callback until one does, a guess).
 */
class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The view the banner hangs below; none until set. */
    var anchor: View? = null

    /** The banner's vertical padding, in pixels. */
    var n: Int = 0

    /** Whether the banner's show animation has ended. */
    var p: Boolean = false

    /** What runs once the banner is shown. */
    val o: MutableList<() -> Unit> = ArrayList()

    fun hide() {
        visibility = GONE
    }
}
