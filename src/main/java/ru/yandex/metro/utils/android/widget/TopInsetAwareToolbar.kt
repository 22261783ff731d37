/*
 * A toolbar that sets its top padding to the top inset of the system window. Each constructor
 * registers a listener that routes insets to onApplyInsets. That method applies the padding, then
 * stores the insets and requests a layout only when they differ from the stored ones. When
 * attached, the toolbar asks for insets if it has none yet.
 */
package ru.yandex.metro.utils.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.dispatch3.CallbackAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.util.Objects

class TopInsetAwareToolbar : Toolbar {

    /**
     * Holds the last insets applied. It is null until onApplyInsets first runs.
     */
    private var insets: WindowInsetsCompat? = null

    constructor(context: Context) : super(context) {
        ViewCompat.setOnApplyWindowInsetsListener(this, CallbackAdapter(12, this))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ViewCompat.setOnApplyWindowInsetsListener(this, CallbackAdapter(12, this))
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ViewCompat.setOnApplyWindowInsetsListener(this, CallbackAdapter(12, this))
    }

    private fun setTopInset(insets: WindowInsetsCompat) {
        // Only the top padding changes, to insets.systemWindowInsetTop. Left, right and bottom keep their values.
        setPadding(paddingLeft, insets.systemWindowInsetTop, paddingRight, paddingBottom)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A dispatch is requested only before any insets are stored, so the first attach gets its
        // padding and later attaches do not ask again.
        if (insets == null) {
            ViewCompat.requestApplyInsets(this)
        }
    }

    companion object {
        @JvmStatic
        fun onApplyInsets(topInsetAwareToolbar: TopInsetAwareToolbar, view: View, insetsCompat: WindowInsetsCompat) {
            // The padding is set on every call. Only storing the insets and requesting a layout
            // depend on whether the insets changed.
            topInsetAwareToolbar.setTopInset(insetsCompat)
            // Objects.equals accepts a null stored value, so the first insets always count as a
            // change.
            if (!Objects.equals(topInsetAwareToolbar.insets, insetsCompat)) {
                topInsetAwareToolbar.insets = insetsCompat
                topInsetAwareToolbar.requestLayout()
            }
        }
    }
}
