package app.scheme5

import kotlin.jvm.internal.FunctionReferenceImpl

class InteractWithSchemeIntentFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * This returns the scheme view's existing stream of interactions (taps and long taps). It
     * works only for SchemeViewPresenter; any other view throws ClassCastException on the cast.
     */
    override fun invoke(p1: Any?): Any? {
        val view = p1 as SchemeViewPresenter
        return view.schemeView.eventSubject
    }

    companion object {
        @JvmField
        val INSTANCE = InteractWithSchemeIntentFunction(
            1,
            SchemeViewPresenter::class.java,
            "interactWithSchemeIntent",
            "interactWithSchemeIntent()Lio/reactivex/Observable;",
            0,
        )
    }
}
