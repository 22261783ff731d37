package overlay

import android.view.View

/**
 * Stand-in for the layout DSL's view holder (served by no registry; `startup/SwitchProvider` 3 reads it): a part
 * of a screen over its [view], handed the binder that follows the view, then told that its view is complete.
 */
abstract class BinderOverlay(val view: View) {
    var binder: VisibilityLivedata? = null
        private set

    open fun bindView(binder: VisibilityLivedata) {
        this.binder = binder
    }

    open fun complete(view: View) = Unit
}
