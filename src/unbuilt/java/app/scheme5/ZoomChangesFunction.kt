package app.scheme5

import app.scheme2.ZoomFunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class ZoomChangesFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Unlike the sibling references, this builds a new stream on every call from the view's zoom
     * provider. The cast throws unless the view is a SchemeViewPresenter.
     */
    override fun invoke(p1: Any?): Any? {
        val view = p1 as SchemeView
        val zoomProvider = (view as SchemeViewPresenter).schemeView().zoomProvider
        val zoomFunction = ZoomFunctionAdapter(11, zoomProvider)
        val zooms = Hb.b_2.D(V7.a_2(3, zoomFunction), Pa.b_2.a())
        val changeLambda = com.yandex.passport.sloth.url.SchemeMapperFunction(27)
        val changeFunction = ZoomFunctionAdapter(12, changeLambda)
        val mapped = zooms.distinctUntilChanged(changeFunction).s()
        return U7.b_2(mapped)
    }

    companion object {
        @JvmField
        val INSTANCE = ZoomChangesFunction(
            1,
            SchemeView::class.java,
            "zoomChanges",
            "zoomChanges()Lio/reactivex/Observable;",
            0,
        )
    }
}
