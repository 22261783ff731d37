/*
 * Converts one untyped value into another, with the conversion picked by the kind fixed at
 * construction, so one function type can serve as a stream mapper, a predicate or an AppState
 * updater. Callers pass an instance where a function is expected: SchemeStateActions uses kind 5
 * to turn the pick into an optional id and kind 4 to clear it, and the loaders use kinds 1 and 3.
 * An instance holds no state besides its kind.
 */
package app.scheme.stationselection

import com.gojuno.koptional.toOptional
import com.yandex.metrokit.ads.features.AdsFeedItem
import com.yandex.metrokit.ads.features.AdsFeedSession
import com.yandex.runtime.KeyValuePair
import app.parcel.ImageHandle
import mappers.toPromoCard
import mappers.toPromoSummary
import promo.AdsFeedItem2
import promo.AdsPromoFeedItemInfo2

import app.metro.scheme2.SchemeEntry
import app.holder.TaggedHolder as SchemeHolder
import app.log.Logger2.logError as log
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.ServiceStationInfo
import app.metro.scheme2.StationDetailsWrapper
import app.metro.scheme2.StationInfo
import app.scheme2.AppState
import app.parcel.states.EmptyInfoRoute
import app.parcel.states.EmptyPick
import app.parcel.states.InfoPick
import app.parcel.states.InfoRoutePick
import app.parcel.states.PickState
import app.parcel.states.Selection2
import app.parcel.states.RoutePick

/**
 * Each instance handles one kind. The branch casts arg to the type it expects, so an argument of
 * another type throws ClassCastException. Kind 13 maps the promo feed's items (GetItemsReference).
 * Kinds 16-18 stand in ActionMapperUncreated.kt (out of the build); 14, 28 and the last branch
 * read a TaggedHolder (its value, its current() and its latest relay's value).
 */
class ActionMapper(val kind: Int) : (Any?) -> Any? {
    /**
     * Branches match by value, not by position, so kinds 14, 20, 27 and 28 work even though they
     * are listed after 26; any kind not listed, apart from 16 to 18, reaches the last branch.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> InfoPick(arg as StationInfo)
        // Kinds 1 and 3 build the same StationInfo from the station and its display service;
        // StationInfoLoader uses kind 1 and StationsInfoProvider uses kind 3.
        1 -> (arg as ServiceStationInfo).let { serviceStation -> StationInfo(serviceStation.getStation(), serviceStation.getDisplayService()) }
        2 -> (arg as StationDetailsWrapper).toOptional()
        3 -> (arg as ServiceStationInfo).let { StationInfo(it.getStation(), it.getDisplayService()) }
        4 -> (arg as AppState).copy(pickedStation = EmptyInfoRoute())
        // Each pick variant carries its id in pick. EmptyInfoRoute gives null, which toOptional
        // turns into None, so observers receive an empty value rather than no emission.
        5 -> when (val pick = arg as PickState) {
            is RoutePick -> pick.pick as ServiceStationId
            is InfoRoutePick -> pick.pick as ServiceStationId
            is InfoPick -> pick.pick as ServiceStationId
            is EmptyInfoRoute -> null
        }.toOptional()
        6 -> (arg as AppState).let {
            // Swaps the two ends, so (A, B) becomes (B, A) and (A, null) becomes (null, A).
            it.copy(stationsSelection = Selection2(it.stationsSelection.second, it.stationsSelection.first))
        }
        // Only the accent is reset; the rest of the state is copied unchanged.
        7 -> (arg as AppState).copy(accent = EmptyPick)
        // Kinds 8 to 12 are predicates on the pair's key alone, and each matches one exact string;
        // the value is never read.
        8 -> (arg as KeyValuePair).key == "audit-pixel-load"
        9 -> (arg as KeyValuePair).key == "audit-pixel-im"
        10 -> (arg as KeyValuePair).key == "audit-pixel-mrc50"
        11 -> (arg as KeyValuePair).key == "audit-pixel-mrc100"
        12 -> (arg as KeyValuePair).key == "audit-pixel-click"
        // A null items list gives an empty list, so this kind never returns null.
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
        } ?: emptyList<AdsFeedItem2>()
        // True when the entry's scheme is not null.
        15 -> (arg as SchemeEntry).scheme != null
        19 -> Unit
        21 -> !(arg as Boolean)
        22 -> {
            (arg as Throwable?).toString()
            Unit
        }
        23 -> (arg as List<*>).isNotEmpty()
        24 -> (arg as Map<*, *>).values
        25 -> Unit
        // An empty list gives None, and a list whose first element is null also gives None.
        26 -> (arg as List<*>).firstOrNull().toOptional()
        14 -> (arg as SchemeHolder<*>).value
        20 -> {
            // Logs the throwable with no message, then returns Unit so this kind still yields a
            // value.
            log(null, (arg as Throwable?)!!)
            Unit
        }
        27 -> {
            log(null, (arg as Throwable?)!!)
            Unit
        }
        28 -> (arg as SchemeHolder<*>).current()
        // Kinds 16-18 (the ads context's feed, showcase and update streams) stand in
        // ActionMapperUncreated.kt, out of the build.
        in 16..18 -> throw IllegalArgumentException("ActionMapper kind $kind")
        else -> (arg as SchemeHolder<*>).latest().value
    }
}
