package windowevents

import app.gesture.SchemeTapListener
import com.yandex.metrokit.scheme_window.SchemeWindow
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

/**
 * The scheme window's taps as events (Tap, DoubleTap, LongTap and the drag a long tap begins),
 * while subscribed: the tap listener is removed on dispose.
 */
class SchemeWindowEventSource(
    private val window: SchemeWindow,
    private val view: SchemeView,
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val listener = SchemeTapListener(emitter, window, view)
        window.addTapListener(listener)
        emitter.setCancellable { window.removeTapListener(listener) }
    }
}
