// Kinds 14, 16-18, 20 and 27-29 of app.scheme.stationselection.ActionMapper. Kind 18 (the showcase
// query of the ads state; the start card's presenter reads the showcase session itself) reads classes missing from the tree
// (ads.AdsAction, callables.AdsTask, showcase.QueryHost, streams.combine);
// nothing in the program makes kinds 14, 16, 17, 20 and 27-29, and they read members that
// app.di3.SchemeHolder lacks (value, current(), latest()) or logging.log, found nowhere. They stood
// in the class's `when` as these branches; this stays out of the build (README, "Files out of the
// build").
package app.scheme.stationselection

import io.reactivex.Observable
import ads.AdsAction
import ads.feed.AdsContext
import callables.AdsTask
import app.di3.SchemeHolder
import logging.log
import showcase.QueryHost
import streams.combine

internal class ActionMapperUncreated(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        14 -> (arg as SchemeHolder).value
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
        20 -> {
            // The !! throws NullPointerException on a null throwable before anything is logged.
            log(null, (arg as Throwable?)!!)
            Unit
        }
        27 -> {
            log(null, (arg as Throwable?)!!)
            Unit
        }
        28 -> (arg as SchemeHolder).current()
        else -> (arg as SchemeHolder).latest().value
    }
}
