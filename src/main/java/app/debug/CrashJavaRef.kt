/*
 * Emits one UnitMapper result per tap on the panel's crashJava view; click streams carry no
 * initial value, so nothing is emitted before the first tap.
 */
package app.debug

import app.mappers.UnitMapper
import com.jakewharton.rxbinding2.view.RxView
import kotlin.jvm.internal.FunctionReferenceImpl

object CrashJavaRef : FunctionReferenceImpl(1, ScreenTextSource::class.java, "crashJavaIntent",
    "crashJavaIntent()Lio/reactivex/Observable;", 0), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val _recv_ = p1 as ScreenTextSource
        val view = _recv_ as DebugPanelViewHolder
        return RxView.clicks(view.crashJava).map(UnitMapper)
    }

}
