/*
 * Function-reference object for ScreenContract.cancelUpdateIntent; invoking it on a screen returns
 * the scheme list adapter's cancel-update clicks.
 */
package scheme.picker

import kotlin.jvm.internal.FunctionReferenceImpl

class CancelUpdateRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any {
        val _this = p0 as ScreenContract
        // Exposes the list adapter's cancelUpdateClicks. It needs a SearchScreen, or the cast throws.
        return (_this as SearchScreen).schemeListHolder.adapter.cancelUpdateClicks
    }

    companion object {
        /**
         * The single shared reference, of arity 1, whose one argument is the screen.
         */
        @JvmField
        val INSTANCE = CancelUpdateRef(
            1, ScreenContract::class.java, "cancelUpdateIntent",
            "cancelUpdateIntent()Lio/reactivex/Observable;", 0
        )
    }
}
