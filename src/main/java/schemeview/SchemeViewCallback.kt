package schemeview

import android.view.MotionEvent
import app.gesture.SchemeAction
import app.gesture.ScreenPointSource
import app.gesture.dispatchChange
import app.gesture.isAboveThreshold
import app.gesture.toManagerAction
import app.gesture.toPointing
import app.gesture.toScrolling
import app.gesture.toSurfaceEvents
import app.gesture.toTap
import app.gesture.translateAllow
import app.gesture.translateRestricted
import com.gojuno.koptional.Optional
import com.yandex.metrokit.scheme_window.surface.Surface
import com.yandex.metrokit.scheme_window.surface.SurfaceObject
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

/**
 * The scheme view's lambdas (R8 merged them into one class); [kind] picks the view's mapper
 * (app.gesture's GestureMapper) that runs on the argument.
 */
@Suppress("UNCHECKED_CAST")
class SchemeViewCallback(private val view: SchemeView, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // a tapped surface object as a tap at its centre
        0 -> view.toTap()(p1 as SurfaceObject)
        // a scheme command as the task that carries it out
        1 -> view.toManagerAction()(p1 as SchemeAction)
        // a surface as its stream of tapped objects
        2 -> view.toSurfaceEvents()(p1 as Optional<Surface>)
        // a touch while the view passes touches through, as a drag
        3 -> view.toPointing()(p1 as MotionEvent)
        // an event handed to the view's listeners
        4 -> view.dispatchChange()(p1 as ScreenPointSource)
        // a touch as a scroll of the scheme
        5 -> view.toScrolling()(p1 as MotionEvent)
        6 -> view.translateAllow()(p1 as MotionEvent)
        7 -> view.translateRestricted()(p1 as MotionEvent)
        // whether a scroll went past the touch slop
        8 -> view.isAboveThreshold()(p1 as Double)
        else -> throw AssertionError(kind)
    }
}
