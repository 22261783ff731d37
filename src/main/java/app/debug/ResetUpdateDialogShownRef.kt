/*
 * Emits a UnitMapper result for each click on resetUpdateDialogShownButton; the receiver must be a
 * DebugPanelViewHolder, or the cast throws.
 */
package app.debug

import app.mappers.UnitMapper
import com.jakewharton.rxbinding2.view.RxView
import kotlin.jvm.internal.FunctionReferenceImpl

object ResetUpdateDialogShownRef : FunctionReferenceImpl(1, ScreenTextSource::class.java, "resetUpdateDialogShown",
    "resetUpdateDialogShown()Lio/reactivex/Observable;", 0), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val _recv_ = p1 as ScreenTextSource
        val view = _recv_ as DebugPanelViewHolder
        return RxView.clicks(view.resetUpdateDialogShownButton).map(UnitMapper)
    }

}
