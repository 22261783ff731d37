/*
 * One class adapts a wrapped function object to four RxJava callback interfaces, and `id` picks
 * both the type that `obj` is cast to and the branch that runs. Each interface method has its own
 * set of ids, so the same id can mean different things in `accept`, `apply`, `test` and
 * `subscribe`. Any id that a method does not list falls into that method's `else` branch. If `id`
 * and `obj` do not match, the call fails with a ClassCastException, not when the adapter is built.
 * `subscribe` turns a callback source into an emitter and registers a cancellable for disposal.
 */
package app.map

import ads.SchemeFunction
import route.ad.overtop.AdsActionFunction
import cancellables.BehaviorCancellable
import com.yandex.metrokit.scheme_window.surface.Surface
import metro.surface.FunctionRefDispatcher
import listeners.EmitterListener
import app.external.StateMapper
import ru.yandex.metro.utils.android.behavior.CardBehavior
import schememapping.SchemeMapper
import app.gesture.GestureMapper
import schemeview.SurfaceEventListener
import surfaces.SurfaceCancellable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

// Adapts the wrapped function object to the reactive callback interfaces, chosen by [id].
class ListenerAdapter(val id: Int, val obj: Any): Consumer<Any?>, Function<Any?, Any?>, Predicate<Any?>, ObservableOnSubscribe<Any?> { override fun accept(arg: Any?) { when (id) {
    // Consumer ids 0 and 1 both invoke a PanelAction and throw away its return value. Ids other
    // than 0, 1 and 17 go to the StateMapper branch.
    0 -> ((obj as PanelAction).invoke(arg))
    1 -> ((obj as PanelAction).invoke(arg))
    17 -> (obj as GestureMapper).invoke(arg)
    else -> (obj as StateMapper).invoke(arg)
} }
 /**
  * The wrapped function's return value is emitted as is; for example, PanelAction id 6 reports an
  * event and yields Unit.
  */
 override fun apply(arg: Any): Any? = when (id) {
    2 -> (obj as SchemeMapper).invoke(arg)
    3 -> (obj as SchemeMapper).invoke(arg)
    5 -> (obj as SchemeFunction).invoke(arg)
    6 -> (obj as PanelAction).invoke(arg)
    8 -> (obj as (Any?) -> Any?).invoke(arg)
    10 -> (obj as GestureMapper).invoke(arg)
    11 -> (obj as GestureMapper).invoke(arg)
    12 -> (obj as GestureMapper).invoke(arg)
    14 -> (obj as GestureMapper).invoke(arg)
    15 -> (obj as GestureMapper).invoke(arg)
    16 -> (obj as StateMapper).invoke(arg)
    19 -> (obj as StateMapper).invoke(arg)
    23 -> (obj as AdsActionFunction).invoke(arg)
    25 -> (obj as FunctionRefDispatcher).invoke(arg)
    27 -> (obj as AdsActionFunction).invoke(arg)
    28 -> (obj as StateMapper).invoke(arg)
    else -> (obj as AdsActionFunction).invoke(arg)
} 
 /**
  * Id 7 sets an EmitterListener as the CardBehavior's single callback. Every other id adds a
  * SurfaceEventListener to a Surface.
  */
 override fun subscribe(emitter: ObservableEmitter<Any?>) { when (id) {7 -> { val listener = EmitterListener(4, emitter)
  val behavior = obj as CardBehavior
  behavior.callback = listener
  // RxJava runs the cancellable when the subscriber disposes, so it is built from the same
  // behavior, or from the same surface and listener, that was wired up just above.
  emitter.setCancellable(BehaviorCancellable(4, behavior))
 }
else -> { val listener = SurfaceEventListener(emitter); val surface = obj as Surface; surface.addListener(listener); emitter.setCancellable(SurfaceCancellable(surface, 19, listener)) }
}
}
 /**
  * A branch whose function returns anything other than a Boolean throws a ClassCastException here.
  */
 override fun test(arg: Any): Boolean = when (id) {4 -> (obj as PanelAction).invoke(arg) as Boolean
    18 -> (obj as SchemeFunction).invoke(arg) as Boolean
    21 -> (obj as GestureMapper).invoke(arg) as Boolean
    22 -> (obj as GestureMapper).invoke(arg) as Boolean
    24 -> (obj as AdsActionFunction).invoke(arg) as Boolean
    else -> (obj as StateMapper).invoke(arg) as Boolean
} }
