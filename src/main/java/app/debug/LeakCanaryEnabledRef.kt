/*
 * Produces a stream of leakCanaryInstallButton clicks, each mapped through UnitMapper, so
 * subscribers get one signal per press but no on/off value.
 */
package app.debug

import app.mappers.UnitMapper
import com.jakewharton.rxbinding2.view.RxView
import kotlin.jvm.internal.FunctionReferenceImpl

object LeakCanaryEnabledRef : FunctionReferenceImpl(1, ScreenTextSource::class.java, "setLeakCanaryEnabledIntent",
    "setLeakCanaryEnabledIntent()Lio/reactivex/Observable;", 0), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val _recv_ = p1 as ScreenTextSource
        val view = _recv_ as DebugPanelViewHolder
        return RxView.clicks(view.leakCanaryInstallButton).map(UnitMapper)
    }

}
