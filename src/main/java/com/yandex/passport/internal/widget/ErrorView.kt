package com.yandex.passport.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Written (no file holds it): a screen's error banner, a plain frame; `components/ErrorViewsLayout`
 * moves its content below the lowest of them (`WebcardSupplier` 6 reads each one's offset and height).
 * A temporary error (R8's `TemporaryErrorView`) is hidden by `browser/BrowserTaskRunnable` 4.
 */
class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun hide() {
        visibility = GONE
    }
}
