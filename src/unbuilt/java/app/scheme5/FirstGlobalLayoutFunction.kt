package app.scheme5

import kotlin.jvm.internal.FunctionReferenceImpl

class FirstGlobalLayoutFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * The dispatcher's fallback branch uses this reference. The stream is tied to the presenter's
     * rootView, and the cast throws unless the view is a SchemeViewPresenter.
     */
    override fun invoke(p1: Any?): Any? {
        val view = p1 as SchemeView
        val presenter = view as SchemeViewPresenter
        val layoutLambda = com.yandex.passport.internal.ui.authbytrack.a_2(12)
        return Eb.a_2.I(bb.U_2(layoutLambda), presenter.rootView)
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
