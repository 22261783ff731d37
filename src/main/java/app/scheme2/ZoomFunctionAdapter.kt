package app.scheme2

import com.yandex.metrokit.scheme_window.surface.ZoomLevel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function
import scheme.listeners.ListenerDisposable

/**
 * The R8-merged adapters of the scheme view's zoom changes (ZoomChangesFunction): kind 11, over a
 * [SurfaceHolder], emits its surface controller's zoom level and then each change that a
 * ZoomLevelListener hears, the listener removed when the stream ends (ListenerDisposable 13); kind
 * 12 is an Rx Function over a Kotlin function (the zoom level's value, which the changes compare).
 */
class ZoomFunctionAdapter(private val kind: Int, private val target: Any) :
    ObservableOnSubscribe<ZoomLevel>, Function<Any, Any?> {

    override fun subscribe(emitter: ObservableEmitter<ZoomLevel>) {
        val holder = target as SurfaceHolder
        val listener = ZoomLevelListener(emitter)
        holder.surfaceController.addListener(listener)
        emitter.setCancellable(ListenerDisposable(holder, 13, listener))
        emitter.onNext(holder.surfaceController.zoomLevel)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? {
        return (target as (Any?) -> Any?)(value)
    }
}
