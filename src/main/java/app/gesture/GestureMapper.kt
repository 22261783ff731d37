/*
 * Supplies SchemeView extensions that each return a mapping function for the gesture and render
 * pipeline. Scheme actions become Completables, either through ActionHandler with kind 0 or 1 or
 * as a plain route clear. A surface value becomes a stream of its taps. MotionEvents become
 * Pointing or Scrolling samples with a phase, and Pointing samples switch touchPassThrough, which
 * the two translate gates read. isAboveThreshold compares distances with touchSlop.
 */
package app.gesture

import android.view.MotionEvent
import app.dimens.pxToDp
import app.geometry.center
import com.gojuno.koptional.Optional
import com.yandex.metrokit.ScreenPoint
import com.yandex.metrokit.scheme_window.surface.Surface
import com.yandex.metrokit.scheme_window.surface.SurfaceObject
import io.reactivex.Completable
import io.reactivex.Observable
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

// A tap placed at the centre of the object's bounding box.
internal fun SchemeView.toTap(): (SurfaceObject) -> Tap = { surfaceObject ->
    val screenPoint = worldToScreen2(surfaceObject.bbox.center())
    val worldPoint = surfaceObject.bbox.center()
    Tap(screenPoint, worldPoint, surfaceObject)
}

/**
 * Completable.create runs the handler on each subscription, so resubscribing applies the action
 * again.
 */
internal fun SchemeView.toManagerAction(): (SchemeAction) -> Completable = { action ->
    when (action) {
        is RenderRoute -> Completable.create(ActionHandler(this, action, 0))
        is RenderScheme -> Completable.create(ActionHandler(this, action, 1))
        ClearAction -> Completable.fromAction { setRoute(null) }
    }
}

/**
 * A None holder yields Observable.empty, which completes without items.
 */
internal fun SchemeView.toSurfaceEvents(): (Optional<Surface>) -> Observable<Any> = { holder ->
    val surface = holder.toNullable()
    if (surface != null) {
        // The surface's tapped objects, while subscribed.
        Observable.create { emitter ->
            val router = SurfaceTapRouter(emitter)
            surface.addListener(router)
            // The tap listener is removed when the stream is disposed, so the surface keeps no
            // listener after unsubscription.
            emitter.setCancellable { surface.removeListener(router) }
        }
    } else {
        Observable.empty()
    }
}

/**
 * screenToWorld must return a point, since a null result throws NullPointerException at the !!.
 * The surface object is hit-tested at the same dp point.
 */
internal fun SchemeView.toPointing(): (MotionEvent) -> Pointing = { event ->
    val actionMasked = event.actionMasked
    val screenPoint = ScreenPoint(event.x.pxToDp(), event.y.pxToDp())
    val worldPoint = schemeWindow().screenToWorld(screenPoint)!!
    val surfaceObject = hitTestSurface(screenPoint)
    val state = when (actionMasked) {
        // Only DOWN and MOVE have phases of their own; UP, CANCEL and even a second finger's
        // ACTION_POINTER_DOWN all map to FINISHED.
        MotionEvent.ACTION_DOWN -> PointingState.BEGAN
        MotionEvent.ACTION_MOVE -> PointingState.IN_PROGRESS
        else -> PointingState.FINISHED
    }
    Pointing(screenPoint, worldPoint, state, surfaceObject)
}

// Touches pass through the scheme while pointing is in progress.
internal fun SchemeView.dispatchChange(): (ScreenPointSource) -> Unit = { event ->
    if (event is Pointing) {
        // The flag is updated before the event is forwarded, so subscribers to eventSubject
        // already see the new pass-through value. Events other than Pointing are forwarded
        // unchanged.
        when (event.state) {
            PointingState.BEGAN -> touchPassThrough = true
            PointingState.IN_PROGRESS -> {
            }
            PointingState.FINISHED -> touchPassThrough = false
        }
    }
    eventSubject.accept(event)
}

/**
 * Uses the same phase mapping as toPointing but does no hit test.
 */
internal fun SchemeView.toScrolling(): (MotionEvent) -> Scrolling = { event ->
    val actionMasked = event.actionMasked
    val screenPoint = ScreenPoint(event.x.pxToDp(), event.y.pxToDp())
    val worldPoint = schemeWindow().screenToWorld(screenPoint)!!
    val state = when (actionMasked) {
        MotionEvent.ACTION_DOWN -> PointingState.BEGAN
        MotionEvent.ACTION_MOVE -> PointingState.IN_PROGRESS
        else -> PointingState.FINISHED
    }
    Scrolling(screenPoint, worldPoint, state)
}

/**
 * translateAllow and translateRestricted ignore the event and are exact complements of each other.
 */
internal fun SchemeView.translateAllow(): (MotionEvent) -> Boolean = {
    touchPassThrough
}

internal fun SchemeView.translateRestricted(): (MotionEvent) -> Boolean = {
    !touchPassThrough
}

/**
 * Strict comparison: a value equal to touchSlop returns false.
 */
internal fun SchemeView.isAboveThreshold(): (Double) -> Boolean = { value ->
    value > touchSlop
}
