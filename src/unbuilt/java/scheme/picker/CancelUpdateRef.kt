package scheme.picker

import com.jakewharton.rxrelay2.PublishRelay
import app.promo.PromoAdapterDelegate
import kotlin.jvm.internal.FunctionReferenceImpl

class CancelUpdateRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any {
        val _this = p0 as ScreenContract
        // Exposes the delegate's cancelUpdateClicks. It needs SearchScreen with a
        // PromoAdapterDelegate, or the casts throw.
        return ((_this as SearchScreen).schemeListHolder.listAdapter.delegate as PromoAdapterDelegate).cancelUpdateClicks as PublishRelay<*>
    }

    companion object {
        @JvmField
        val INSTANCE = CancelUpdateRef(
            1, ScreenContract::class.java, "cancelUpdateIntent",
            "cancelUpdateIntent()Lio/reactivex/Observable;", 0
        )
    }
}
