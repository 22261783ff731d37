/*
 * A FrameLayout that handles window insets only when fitsSystemWindows is set as it is
 * constructed. In that case it installs an insets listener and turns on stable fullscreen layout
 * flags. When attached, it asks for insets while lastInsets is still null.
 */
package ru.yandex.metro.utils.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.dispatch3.CallbackAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class ApplyingInsetsFrameLayout : FrameLayout {

    var lastInsets: WindowInsetsCompat? = null

    constructor(context: Context) : super(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Every constructor calls this, so fitsSystemWindows is read as the XML attributes set it.
     * Changing that flag later does not run this again.
     */
    private fun init() {
        if (fitsSystemWindows) {
            ViewCompat.setOnApplyWindowInsetsListener(this, CallbackAdapter(11, this))
            // Lay out behind the system bars while keeping the layout stable
            systemUiVisibility = 1280
        } else {
            // Removing the listener leaves insets to the default FrameLayout handling.
            ViewCompat.setOnApplyWindowInsetsListener(this, null)
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Insets are requested only while none are stored and the view fits system windows, so
        // reattaching after insets arrive sends no new request.
        if (lastInsets == null) {
            if (fitsSystemWindows) {
                ViewCompat.requestApplyInsets(this)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
