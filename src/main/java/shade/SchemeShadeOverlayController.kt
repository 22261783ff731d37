package shade

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * The shade drawn over the scheme under a card: a card's presenter sets its alpha as the card
 * slides ([sink]), and the scheme overlay renders each new alpha ([alphaChanges]).
 */
class SchemeShadeOverlayController {
    val sink: BehaviorRelay<Float> = BehaviorRelay.create()

    val alphaChanges: Observable<Float>
        get() = sink.hide()
}
