// Kinds 16-18 of app.scheme.stationselection.ActionMapper (14, 20 and 27-29 are in the class).
// Older twins: nothing in the program makes them (the ActionMapper(16..18) in the build are app.scheme's
// and app.intents'), and the current code does their work itself: the showcase session (18) in
// app.intents.SchemePresenter's showcase stream, the feed controller (17) in ads.feed.AdsInfoHolder, the
// ads manager's update (16) in SchemeSubscriptionAdapter's ads context subscription. They read classes
// outside the project (ads.AdsAction, callables.AdsTask, showcase.QueryHost, streams.combine). They stood in the
// class's `when` as these branches; this stays out of the build (README, "Files out of the build").
package app.scheme.stationselection

import io.reactivex.Observable
import ads.AdsAction
import ads.feed.AdsContext
import callables.AdsTask
import showcase.QueryHost
import streams.combine

internal class ActionMapperUncreated(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        16 -> (arg as AdsContext).let {
            combine(
                    bb.U_2(AdsTask(24, it)),
                    AdsAction(it, 0)
            )
        }
        17 -> (arg as AdsContext).let {
            combine(
                    Observable.just(it.feedController),
                    AdsAction(it, 1)
            )
        }
        18 -> (arg as AdsContext).let {
            combine(
                    Observable.just(QueryHost(it.adsManager.showcaseSession)),
                    AdsAction(it, 2)
            )
        }
        else -> throw IllegalArgumentException("ActionMapper kind $kind")
    }
}
