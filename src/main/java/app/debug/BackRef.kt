/*
 * Turns each navigation click on the debug panel toolbar into a UnitMapper result; a receiver that
 * is not a DebugPanelViewHolder fails the cast with ClassCastException.
 */
package app.debug

import com.jakewharton.rxbinding3.appcompat.navigationClicks
import app.mappers.UnitMapper
import kotlin.jvm.internal.FunctionReferenceImpl

object BackRef : FunctionReferenceImpl(1, ScreenTextSource::class.java, "backIntent",
    "backIntent()Lio/reactivex/Observable;", 0), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val _recv_ = p1 as ScreenTextSource
        val view = _recv_ as DebugPanelViewHolder
        return view.toolbar.navigationClicks().map(UnitMapper)
    }

}
