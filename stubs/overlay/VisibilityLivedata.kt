package overlay

import android.view.View

/**
 * Stand-in for the layout DSL's view-following binder (served by no registry; `startup/SwitchProvider` 3 makes
 * it): bound to a view, then begun, it is active while that view is attached to a window.
 */
class VisibilityLivedata {
    /** Whether the bound view is attached to a window now. */
    var isActive = false
        private set

    private var view: View? = null

    private val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            isActive = true
        }

        override fun onViewDetachedFromWindow(v: View) {
            isActive = false
        }
    }

    fun bind(view: View) {
        this.view = view
    }

    fun begin(view: View) {
        isActive = view.isAttachedToWindow
        view.addOnAttachStateChangeListener(listener)
    }
}
