package app.debug

import app.functional.UnaryFunction
import app.input.ButtonClickObservable
import kotlin.jvm.internal.FunctionReferenceImpl

object GoToExperimentsRef : FunctionReferenceImpl(1, ScreenTextSource::class.java, "goToExperiments",
    "goToExperiments()Lio/reactivex/Observable;", 0), UnaryFunction {

    override fun invoke(p1: Any?): Any? {
        val _recv_ = p1 as ScreenTextSource
        val view = _recv_ as DebugView
        // Each click on experiments is emitted. The receiver must be a DebugView, or the cast
        // throws.
        return ButtonClickObservable.create(view.experiments)
    }

}
