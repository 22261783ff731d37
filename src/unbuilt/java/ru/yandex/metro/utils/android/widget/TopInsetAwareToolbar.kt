package ru.yandex.metro.utils.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.dispatch3.CallbackAdapter
import t1.A_2
import t1.C_2
import t1.K_2
import t1.l0_2
import java.util.Objects

class TopInsetAwareToolbar : Toolbar {

    private var insets: l0_2? = null

    constructor(context: Context) : super(context) {
        val viewTags = K_2.a
        C_2.o(this, CallbackAdapter(12, this))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val viewTags = K_2.a
        C_2.o(this, CallbackAdapter(12, this))
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val viewTags = K_2.a
        C_2.o(this, CallbackAdapter(12, this))
    }

    private fun setTopInset(insets: l0_2) {
        // Only the top padding changes, to insets.d(). Left, right and bottom keep their values.
        setPadding(paddingLeft, insets.d(), paddingRight, paddingBottom)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unlike the frame layout, this runs whether or not the toolbar fits system windows, but
        // only until insets are stored.
        if (insets == null) {
            val viewTags = K_2.a
            A_2.c(this)
        }
    }

    companion object {
        @JvmStatic
        fun onApplyInsets(topInsetAwareToolbar: TopInsetAwareToolbar, view: View, insetsCompat: l0_2) {
            // Padding is applied on every callback. A relayout is requested only when the insets
            // differ from the stored ones.
            topInsetAwareToolbar.setTopInset(insetsCompat)
            if (!Objects.equals(topInsetAwareToolbar.insets, insetsCompat)) {
                topInsetAwareToolbar.insets = insetsCompat
                topInsetAwareToolbar.requestLayout()
            }
        }
    }
}
