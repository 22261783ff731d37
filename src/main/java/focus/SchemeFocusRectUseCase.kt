package focus

import app.dispatch4.DeferredAction
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * The rects that the cards over the scheme take from its focus area: each card adds its entry (its
 * rects as they change, with the kind of card) while it is shown and removes it when it goes.
 */
class SchemeFocusRectUseCase {
    internal val focusRects: BehaviorRelay<List<InternalFocusRectSubtrahend>> =
        BehaviorRelay.createDefault(emptyList())

    internal fun remove(entry: InternalFocusRectSubtrahend) {
        DeferredAction(this, 28, entry).run()
    }
}
