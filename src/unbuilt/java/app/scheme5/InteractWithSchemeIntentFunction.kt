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
     * This returns the view's existing interactIntents stream. It works only for
     * SchemeViewPresenter; any other SchemeView implementation throws ClassCastException on the
     * cast.
     */
    override fun invoke(p1: Any?): Any? {
        val view = p1 as SchemeView
        return (view as SchemeViewPresenter).schemeView().interactIntents
    }

    companion object {
        @JvmField
        val INSTANCE = InteractWithSchemeIntentFunction(
            1,
            SchemeView::class.java,
            "interactWithSchemeIntent",
            "interactWithSchemeIntent()Lio/reactivex/Observable;",
            0,
        )
    }
}
