package surfaces

import com.yandex.metrokit.scheme_window.surface.Surface
import com.yandex.metrokit.scheme_window.surface.SurfaceListener
import io.reactivex.functions.Cancellable

/** Takes [listener] off [surface] when its stream ends (the kind is the one merged class's case; 19 here). */
class SurfaceCancellable(private val surface: Surface, private val kind: Int, private val listener: SurfaceListener) :
    Cancellable {
    override fun cancel() {
        surface.removeListener(listener)
    }
}
