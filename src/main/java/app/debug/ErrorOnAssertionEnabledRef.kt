package app.debug

import com.jakewharton.rxbinding2.widget.RxCompoundButton
import kotlin.jvm.internal.FunctionReferenceImpl

object ErrorOnAssertionEnabledRef : FunctionReferenceImpl(1, ScreenTextSource::class.java,
    "setErrorOnAssertionEnabledIntent", "setErrorOnAssertionEnabledIntent()Lio/reactivex/Observable;", 0),
    (Any?) -> Any? {

    /**
     * Arity 1 is the receiver. The name and signature strings are metadata, and invoke never reads
     * them.
     */
    override fun invoke(p1: Any?): Any? {
        val _recv_ = p1 as ScreenTextSource
        // Only a DebugView is accepted. Checked changes of errorOnAssertion are emitted without the
        // current value.
        val view = _recv_ as DebugPanelViewHolder
        return RxCompoundButton.checkedChanges(view.errorOnAssertion).skipInitialValue()
    }

}
