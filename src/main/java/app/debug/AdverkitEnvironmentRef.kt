/*
 * Builds an Observable of the advertkitEnvironment spinner's selections for a screen that is a
 * DebugPanelViewHolder, converting each selected index through a ValueMapper.
 */
package app.debug

import app.station.card.ValueMapper
import com.jakewharton.rxbinding2.widget.RxAdapterView
import kotlin.jvm.internal.FunctionReferenceImpl

object AdverkitEnvironmentRef : FunctionReferenceImpl(1, ScreenTextSource::class.java, "setAdverkitEnvironment",
    "setAdverkitEnvironment()Lio/reactivex/Observable;", 0), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val _recv_ = p1 as ScreenTextSource
        val view = _recv_ as DebugPanelViewHolder
        // No skipInitialValue is applied here, unlike the checked-change streams, so the spinner's
        // current selection is also emitted on subscription.
        val spinner = view.advertkitEnvironment
        // The selected index is mapped to the environment by ValueMapper(16).
        return RxAdapterView.itemSelections(spinner).map { ValueMapper(16)(it) }
    }

}
