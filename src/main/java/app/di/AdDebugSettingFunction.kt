/*
 * Maps one input to a lazy Completable that changes the owner's ad debug settings, chosen by
 * selector. Selector 0 casts the input to an ad debug option and wraps DeferredAction 18. Selector
 * 1 and every other selector cast the input to Boolean and wrap AdDebugFlagAction variant 1 or
 * variant 0.
 */
package app.di

import app.advert.AdDebugFlagAction
import app.advert.MapRegion as AdDebugOption
import app.dispatch4.DeferredAction
import io.reactivex.Completable

class AdDebugSettingFunction(
    val owner: AdDebugStateLinkHandler,
    val selector: Int,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val option = p1 as AdDebugOption
                val adDebugManager = owner.adDebugManager
                val action = DeferredAction(adDebugManager, 18, option)
                // fromAction runs the action only on subscription, and once for each subscriber.
                return Completable.fromAction(action)
            }
            1 -> {
                val isDebug = p1 as Boolean
                val adDebugManager = owner.adDebugManager
                val action = AdDebugFlagAction(adDebugManager, isDebug, 1)
                return Completable.fromAction(action)
            }
            else -> {
                val isDebug = p1 as Boolean
                val adDebugManager = owner.adDebugManager
                val action = AdDebugFlagAction(adDebugManager, isDebug, 0)
                return Completable.fromAction(action)
            }
        }
    }
}
