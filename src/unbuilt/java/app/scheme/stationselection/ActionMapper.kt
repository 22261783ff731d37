package app.scheme.stationselection

import com.gojuno.koptional.toOptional
import com.yandex.metrokit.ads.features.AdsFeedItem
import com.yandex.metrokit.ads.features.AdsFeedSession
import com.yandex.runtime.KeyValuePair

import io.reactivex.Observable

import ads.AdsAction
import ads.feed.AdsContext
import callables.AdsTask
import app.di3.SchemeHolder
import app.parcel.ImageHandle
import logging.log
import mappers.toPromoCard
import mappers.toPromoSummary
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.ServiceStationInfo
import app.metro.scheme2.StationDetailsWrapper
import app.metro.scheme2.StationInfo
import promo.AdsFeedItem2
import promo.AdsPromoFeedItemInfo2
import app.scheme2.AppState
import app.parcel.states.EmptyInfoRoute
import app.parcel.states.EmptyPick
import app.parcel.states.InfoPick
import app.parcel.states.InfoRoutePick
import app.parcel.states.PickState
import app.parcel.states.Selection2
import app.parcel.states.RoutePick
import showcase.QueryHost
import streams.combine

/**
 * Each instance handles one kind. The branch casts arg to the type it expects, so an argument of
 * another type throws ClassCastException.
 */
class ActionMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> InfoPick(arg as StationInfo)
        1 -> (arg as ServiceStationInfo).let { serviceStation -> StationInfo(serviceStation.station, serviceStation.displayServiceId) }
        2 -> (arg as StationDetailsWrapper).toOptional()
        3 -> (arg as ServiceStationInfo).let { StationInfo(it.station, it.displayServiceId) }
        4 -> (arg as AppState).copy(pickedStation = EmptyInfoRoute())
        // Reduces any pick to its station id, giving None when the pick is EmptyInfoRoute.
        5 -> when (val pick = arg as PickState) {
            is RoutePick -> pick.pick as ServiceStationId
            is InfoRoutePick -> pick.pick as ServiceStationId
            is InfoPick -> pick.pick as ServiceStationId
            is EmptyInfoRoute -> null
        }.toOptional()
        // Swaps the ends of the selection and keeps the rest of the state, e.g. (A, B) becomes (B,
        // A).
        6 -> (arg as AppState).let {
            it.copy(stationsSelection = Selection2(it.stationsSelection.second, it.stationsSelection.first))
        }
        7 -> (arg as AppState).copy(accent = EmptyPick)
        // Kinds 8 to 12 each match a pair by one exact key; keys differing in case or spacing do
        // not match.
        8 -> (arg as KeyValuePair).key == "audit-pixel-load"
        9 -> (arg as KeyValuePair).key == "audit-pixel-im"
        10 -> (arg as KeyValuePair).key == "audit-pixel-mrc50"
        11 -> (arg as KeyValuePair).key == "audit-pixel-mrc100"
        12 -> (arg as KeyValuePair).key == "audit-pixel-click"
        // A session with null items yields an empty list rather than null. Only a null background
        // small image leaves that ImageHandle null.
        13 -> (arg as AdsFeedSession).items?.map { item: AdsFeedItem ->
            val summary = item.summary.toPromoSummary()
            val cardInfo = item.cardInfo.toPromoCard()
            val info = item.feedItemInfo
            AdsFeedItem2(
                    summary,
                    cardInfo,
                    AdsPromoFeedItemInfo2(
                            info.title,
                            info.backgroundOriginalImageUrl,
                            info.periodText,
                            info.disclaimer,
                            info.advertiserImageUrl,
                            info.backgroundSmallImage?.let { ImageHandle(it) }
                    ),
                    item.isNew
            )
        } ?: emptyList()
        14 -> (arg as SchemeHolder).value
        15 -> (arg as SchemeEntry).scheme != null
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
        19 -> Unit
        20 -> {
            // The !! throws NullPointerException on a null throwable before anything is logged.
            log(null, (arg as Throwable?)!!)
            Unit
        }
        // The cast is to a non-null Boolean, so a null argument fails instead of being negated.
        21 -> !(arg as Boolean)
        22 -> {
            (arg as Throwable?).toString()
            Unit
        }
        23 -> (arg as List<*>).isNotEmpty()
        24 -> (arg as Map<*, *>).values
        25 -> Unit
        26 -> sb.o_2.C0(arg as List<*>).toOptional()
        27 -> {
            log(null, (arg as Throwable?)!!)
            Unit
        }
        28 -> (arg as SchemeHolder).current()
        else -> (arg as SchemeHolder).latest().value
    }
}
