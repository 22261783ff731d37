/*
 * Function-reference object for ScreenContract.sendRequestIntent: invoking it on a screen yields
 * the clicks of the send button in the screen's no-city holder.
 */
package scheme.picker

import com.jakewharton.rxbinding3.view.clicks
import kotlin.jvm.internal.FunctionReferenceImpl

class SendRequestIntentRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any {
        val _this = p0 as ScreenContract
        // Needs a SearchScreen; the cast throws otherwise.
        val holder = (_this as SearchScreen).noCityHolder
        return holder.sendButton.clicks()
    }

    companion object {
        @JvmField
        val INSTANCE = SendRequestIntentRef(
            1, ScreenContract::class.java, "sendRequestIntent",
            "sendRequestIntent()Lio/reactivex/Observable;", 0
        )
    }
}
