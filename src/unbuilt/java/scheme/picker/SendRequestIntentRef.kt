package scheme.picker

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to sendRequestIntent with arity 1, so the receiver comes in as the argument.
 */
class SendRequestIntentRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any {
        val _this = p0 as ScreenContract
        // Casts to SearchScreen, so any other ScreenContract implementation throws here.
        val holder = (_this as SearchScreen).noCityHolder
        val clicks = Hb.b_2.h(holder.sendButton)
        return bb.u_2(clicks, W7.b_2.b, 4)
    }

    companion object {
        @JvmField
        val INSTANCE = SendRequestIntentRef(
            1, ScreenContract::class.java, "sendRequestIntent",
            "sendRequestIntent()Lio/reactivex/Observable;", 0
        )
    }
}
