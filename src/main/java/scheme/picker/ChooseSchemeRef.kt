/*
 * Function-reference object for ScreenContract.chooseSchemeIntent; invoking it on a screen returns
 * the scheme list adapter's choose-scheme clicks.
 */
package scheme.picker

import kotlin.jvm.internal.FunctionReferenceImpl

class ChooseSchemeRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val _this = p0 as ScreenContract
        // Requires a SearchScreen; any other type throws ClassCastException.
        return (_this as SearchScreen).schemeListHolder.adapter.chooseSchemeClicks
    }

    companion object {
        /**
         * The single shared reference; its name and signature strings describe the interface
         * method.
         */
        @JvmField
        val INSTANCE = ChooseSchemeRef(
            1, ScreenContract::class.java, "chooseSchemeIntent",
            "chooseSchemeIntent()Lio/reactivex/Observable;", 0
        )
    }
}
