package app.debug

import kotlin.jvm.functions.Function1
import app.meta.ClassNames
import app.reactive.MappedFlow
import app.station.card.ValueMapper
import app.widget.ViewObservable
import kotlin.jvm.internal.FunctionReferenceImpl

object AdverkitEnvironmentRef : FunctionReferenceImpl(1, ScreenTextSource::class.java, "setAdverkitEnvironment",
    "setAdverkitEnvironment()Lio/reactivex/Observable;", 0), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val _recv_ = p1 as ScreenTextSource
        val view = _recv_ as DebugView
        val spinner = view.advertkitEnvironment
        ClassNames.checkView(spinner)
        // Spinner values pass through RoutedFunction case 13, which casts to ValueMapper.
        // ValueMapper(16) must therefore stay paired with that case.
        return MappedFlow(ViewObservable(spinner,
                0),
            RoutedFunction(13, ValueMapper(16)), 4)
    }

}
