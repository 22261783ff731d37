/*
 * Maps every click on the panel's experiments view through UnitMapper, producing the stream for
 * opening experiments; receivers other than DebugPanelViewHolder throw on the cast.
 */
package app.debug

import app.mappers.UnitMapper
import com.jakewharton.rxbinding2.view.RxView
import kotlin.jvm.internal.FunctionReferenceImpl

object GoToExperimentsRef : FunctionReferenceImpl(1, ScreenTextSource::class.java, "goToExperiments",
    "goToExperiments()Lio/reactivex/Observable;", 0), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val _recv_ = p1 as ScreenTextSource
        val view = _recv_ as DebugPanelViewHolder
        return RxView.clicks(view.experiments).map(UnitMapper)
    }

}
