package app.dispatch3

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import java.util.Objects

import ru.yandex.metro.utils.android.widget.ApplyingInsetsFrameLayout
import ru.yandex.metro.utils.android.widget.TopInsetAwareToolbar
import app.ad.screen.AdActionMapper
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function as Mapper
import io.reactivex.functions.Predicate

// The lambdas the Rx kinds adapt are the program's Kotlin lambdas.
private typealias StateHandler = (Any?) -> Any?
private typealias EventCallback = (Any?) -> Any?
private typealias SourceHandler = (Any?) -> Any?
private typealias ItemHandler = (Any?) -> Any?
private typealias SourceMapper = (Any?) -> Any?

/**
 * The window insets listener of the inset-aware widgets: kind 11 pads an ApplyingInsetsFrameLayout,
 * kind 12 a TopInsetAwareToolbar; the Rx adapters of the program's lambdas (made by nothing yet).
 * The other kinds R8 merged into this class (the metrics library's long-task listener, Firebase
 * Sessions' event serializer and androidx.credentials' play-services listener) stand in
 * CallbackAdapterUncreated.kt, out of the build.
 */
class CallbackAdapter : OnApplyWindowInsetsListener, Mapper<Any, Any>, Predicate<Any>, Consumer<Any?> {
    val delegate: Any?
    val kind: Int

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    public override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when(kind) {
            11 -> {
                ApplyingInsetsFrameLayout.DEFAULT_VALUE
                val layout = delegate as ApplyingInsetsFrameLayout
                // padding is only reapplied when the insets changed
                if (!Objects.equals(layout.lastInsets, insets)) {
                    // The insets are stored before padding, so a later call with equal insets
                    // changes nothing.
                    layout.lastInsets = insets
                    layout.setPadding(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                    layout.requestLayout()
                }
                return insets
            }
            else -> {
                TopInsetAwareToolbar.onApplyInsets(delegate as TopInsetAwareToolbar, view, insets)
                return insets
            }
        }

    }

    public override fun accept(event: Any?) {
        // Every kind other than 6 and 21 casts delegate to EventCallback.
        when(kind) {
            6 -> {
                (delegate as StateHandler).invoke(event)
            }
            21 -> {
                (delegate as AdActionMapper).invoke(event as Unit)
            }
            22 -> {
                (delegate as EventCallback).invoke(event)
            }
            23 -> {
                (delegate as EventCallback).invoke(event)
            }
            else -> {
                (delegate as EventCallback).invoke(event)
            }
        }
    }

    /**
     * Kinds 5 and 19 discard the handler's result and return Unit. Unmatched kinds serialize a
     * SessionEvent (out of the build).
     */
    public override fun apply(t: Any): Any {
        when(kind) {
            1 -> {
                return (delegate as SourceHandler).invoke(t)!!
            }
            2 -> {
                return (delegate as SourceHandler).invoke(t)!!
            }
            3 -> {
                return (delegate as StateHandler).invoke(t)!!
            }
            5 -> {
                (delegate as ItemHandler).invoke(t)
                return Unit
            }
            8 -> {
                return (delegate as ItemHandler).invoke(t)!!
            }
            10 -> {
                return (delegate as ItemHandler).invoke(t)!!
            }
            13 -> {
                return (delegate as SourceMapper).invoke(t)!!
            }
            14 -> {
                return (delegate as SourceMapper).invoke(t)!!
            }
            15 -> {
                return (delegate as SourceMapper).invoke(t)!!
            }
            16 -> {
                return (delegate as SourceMapper).invoke(t)!!
            }
            17 -> {
                return (delegate as SourceMapper).invoke(t)!!
            }
            19 -> {
                (delegate as ItemHandler).invoke(t)
                return Unit
            }
            20 -> {
                return (delegate as AdActionMapper).invoke(t as Unit)!!
            }
            // The sign-in library's web-am event serializer (the merged fall-through) stands in
            // CallbackAdapterUncreated.kt.
            else -> throw IllegalArgumentException("No mapper of kind $kind")
        }
    }

    public override fun test(t: Any): Boolean {
        // This throws if the handler returns null or a value that is not a Boolean.
        return (delegate as ItemHandler).invoke(t) as Boolean
    }
}
