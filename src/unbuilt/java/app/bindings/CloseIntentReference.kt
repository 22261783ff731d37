package app.bindings

import app.mappers.UnitMapper
import app.streams.MappedFlow
import app.views.ViewEvents

// Callable reference to RouteIntents.closeIntent
class CloseIntentReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : kotlin.jvm.internal.k(arity, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Each close-button click is mapped to Unit. arg must be a RouteIntentsImpl or the cast
     * throws.
     */
    override fun invoke(arg: Any?): Any = MappedFlow(
        ViewEvents.clicks(((arg as RouteIntents) as RouteIntentsImpl).views.closeButton),
        UnitMapper.INSTANCE,
        4
    )

    companion object {
        // The name and signature describe the closeIntent() getter.
        val CLOSE_INTENT = CloseIntentReference(1, RouteIntents::class.java, "closeIntent", "closeIntent()Lio/reactivex/Observable;", 0)
    }
}
