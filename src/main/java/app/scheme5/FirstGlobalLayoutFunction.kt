/*
 * Maps a scheme view to a stream that emits on the first global layout pass of the presenter's
 * root view and then completes. INSTANCE is the shared reference passed where a view function is
 * expected.
 */
package app.scheme5

import com.jakewharton.rxbinding2.view.RxView
import kotlin.jvm.internal.FunctionReferenceImpl

class FirstGlobalLayoutFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val view = p1 as SchemeView
        // The argument must be a SchemeView that is also a SchemeViewPresenter, or one of these
        // casts throws ClassCastException.
        val presenter = view as SchemeViewPresenter
        // take(1) ends the stream after the first layout event instead of reporting every later
        // pass.
        return RxView.globalLayouts(presenter.rootView).take(1)
    }

    companion object {
        @JvmField
        val INSTANCE = FirstGlobalLayoutFunction(
            1,
            SchemeView::class.java,
            "firstGlobalLayout",
            "firstGlobalLayout()Lio/reactivex/Observable;",
            0,
        )
    }
}
