package util

import android.view.View

/**
 * What `search.SearchViewCallback`'s kind 1 calls to turn its Unit event into the screen's view,
 * which is the callback's result.
 */
object ViewExtensions {
    @JvmStatic
    fun <V : View> asResult(view: V): V = view
}
