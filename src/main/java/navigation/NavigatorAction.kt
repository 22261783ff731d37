package navigation

import app.ad.AdPromo
import app.ad.screen.openAd
import app.fragment.backstack.BackStackState
import app.fragment.backstack.push
import rateapp.NonBlockingDialogType
import rateapp.RateAppEntry

/**
 * R8-merged back-stack step that the navigator posts, chosen by [kind] over [arg]; 27: opens the ad
 * card of the promo [arg] (the start card's showcase banner); 28: opens the rate-app dialog of type
 * [arg] over the current screens.
 */
class NavigatorAction(private val navigator: Any, private val arg: Any?, private val kind: Int) :
    (BackStackState) -> Any? {

    override fun invoke(stack: BackStackState): Any? = when (kind) {
        27 -> stack.openAd(arg as AdPromo)
        28 -> stack.push(RateAppEntry(arg as NonBlockingDialogType))
        else -> throw AssertionError(kind)
    }
}
