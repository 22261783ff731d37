/*
 * Fragment base that hides the soft keyboard when its view is destroyed, then continues with
 * PresenterFragment's teardown.
 */
package app.ui2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.dispatch4.BasePresenter
import app.dispatch4.PresenterFragment

abstract class KeyboardHidingView<V, P : BasePresenter<*>> : PresenterFragment<V, P>() {

    override fun onDestroyView() {
        // Skipped when the fragment has no context; the window token may be null when no view
        // exists.
        context?.let { context ->
            val windowToken = view?.windowToken
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(windowToken, 0)
        }
        super.onDestroyView()
    }
}
