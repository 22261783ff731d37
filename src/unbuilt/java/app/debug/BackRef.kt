package app.debug

import app.compose.ProgressComposables
import kotlin.jvm.functions.Function1
import app.mappers.UnitMapper
import app.reactive.MappedFlow
import kotlin.jvm.internal.FunctionReferenceImpl

object BackRef : FunctionReferenceImpl(1, ScreenTextSource::class.java, "backIntent",
    "backIntent()Lio/reactivex/Observable;", 0), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val _recv_ = p1 as ScreenTextSource
        val view = _recv_ as DebugView
        // Toolbar navigation events pass through UnitMapper. A receiver that is not a DebugView
        // throws at the cast.
        return MappedFlow(ProgressComposables.navigationEvents(view.toolbar),
            UnitMapper, 4)
    }

}
