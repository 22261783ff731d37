package shade

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * The shade drawn over the scheme under a card: a card's presenter sets its alpha as the card
 * slides ([shadeAlpha]), and the scheme overlay renders each new alpha ([alphaChanges]).
 */
class SchemeShadeOverlayController {
    val shadeAlpha: BehaviorRelay<Float> = BehaviorRelay.create()

    val alphaChanges: Observable<Float>
        get() = shadeAlpha.hide()
}
