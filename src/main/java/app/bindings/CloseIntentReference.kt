package app.bindings

import com.jakewharton.rxbinding2.view.RxView

// Callable reference to RouteIntents.closeIntent
class CloseIntentReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Each close-button click is mapped to Unit. arg must be a RouteDetailsView or the cast
     * throws.
     */
    override fun invoke(arg: Any?): Any = RxView.clicks((arg as RouteIntents as RouteDetailsView).durationHolder.close).map { Unit }

    companion object {
        // The name and signature describe the closeIntent() getter.
        val CLOSE_INTENT = CloseIntentReference(1, RouteIntents::class.java, "closeIntent", "closeIntent()Lio/reactivex/Observable;", 0)
    }
}
