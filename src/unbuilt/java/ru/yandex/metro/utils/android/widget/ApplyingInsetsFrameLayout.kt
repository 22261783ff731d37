package ru.yandex.metro.utils.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.dispatch3.CallbackAdapter
import t1.A_2
import t1.C_2
import t1.K_2
import t1.l0_2

class ApplyingInsetsFrameLayout : FrameLayout {

    var lastInsets: l0_2? = null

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
     * Runs after the super constructor has read the attributes, so fitsSystemWindows already holds
     * the XML value.
     */
    private fun init() {
        val viewTags = K_2.a
        if (fitsSystemWindows) {
            C_2.o(this, CallbackAdapter(11, this))
            // Lay out behind the system bars while keeping the layout stable
            systemUiVisibility = 1280
        } else {
            // Views that don't fit system windows get no insets listener.
            C_2.o(this, null)
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Asks again only if no insets have been recorded yet, and only for views that fit system
        // windows.
        if (lastInsets == null) {
            val viewTags = K_2.a
            if (fitsSystemWindows) {
                A_2.c(this)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
