package app.debug

import kotlin.jvm.functions.Function1
import app.input.ButtonClickObservable
import kotlin.jvm.internal.FunctionReferenceImpl

object ResetUpdateDialogShownRef : FunctionReferenceImpl(1, ScreenTextSource::class.java, "resetUpdateDialogShown",
    "resetUpdateDialogShown()Lio/reactivex/Observable;", 0), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val _recv_ = p1 as ScreenTextSource
        val view = _recv_ as DebugView
        // This observes clicks on resetUpdateDialogShownButton. The receiver must be a DebugView,
        // or the cast throws.
        return ButtonClickObservable.create(view.resetUpdateDialogShownButton)
    }

}
