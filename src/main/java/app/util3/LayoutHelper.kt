package app.util3

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * A layout host's helper: adds the views built in it to [host] and makes their layout params, of
 * the host's own type, with [paramsFactory].
 */
class LayoutHelper(val context: Context, private val paramsFactory: (Int, Int) -> ViewGroup.LayoutParams) {

    var host: ViewGroup? = null

    fun View.attachView() {
        host!!.addView(this)
    }

    fun createParams(width: Int, height: Int): ViewGroup.LayoutParams = paramsFactory(width, height)
}
