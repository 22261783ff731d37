/*
 * Lets one function reference perform many different actions: `invoke` switches on `caseIndex`,
 * casts the argument and the bound `receiver` to the types that case expects, and then either runs
 * a side effect or returns a value or Rx source. Side effects include state-store updates,
 * lifecycle binding, error reporting, adapter refreshes and event posting. Returned values include
 * a `MapKitAd` parsed from a billboard, index searches, zipped station lookups and converted
 * surface objects. Case 15 builds further `FunctionRefDispatcher` instances (cases 17 to 26)
 * inside RxJava adapters, so the tap chain it returns calls back into this same `invoke` once
 * subscribed. The private extensions at the end let those chains skip objects whose property reads
 * null and hand adapter functions to `flatMap` with the expected types.
 */
package metro.surface

import app.metro.scheme2.ServiceStationId
import android.app.Activity
import app.ad.screen.DispatchTask
import app.parcel.states.Selection
import app.scheme.stationselection.StationsInfoProvider
import com.gojuno.koptional.Optional
import io.reactivex.Maybe
import io.reactivex.Single
import advert.SchemeStepFunction
import io.reactivex.Completable
import app.map.TapSource
import app.map.TapType
import app.scheme.stationselection.ServiceStationAction
import app.scheme2.AppState
import io.reactivex.MaybeSource
import io.reactivex.functions.BiFunction
import route.ad.overtop.OverTopBannerPresenter
import app.lambdas.AdPlacemarkModel
import app.log.Logger2
import app.metro.scheme.SurfaceConverter
import app.metro.scheme2.SurfaceStation
import app.metro.scheme2.SurfaceTransfer
import app.metro.scheme2.SurfaceUserPayload
import app.scheme5.SchemeNavigatorDelegate
import com.yandex.metrokit.scheme_window.surface.SurfaceObject
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectSchemeMetadataImpl
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectTransferMetadata
import ru.yandex.metro.scheme.domain.model.PlainSurfaceObject
import app.scheme5.SchemePresenter
import advert.AuditPixelData
import advert.BannerSearchManager
import advert.MapKitAd
import advert.MapKitAdClientInfo
import advert.MapKitAdMetricsInfo
import advert.PictureId
import app.scheme3.ErrorUpdater
import androidx.lifecycle.LifecycleOwner
import app.error.wrap.ArrayValue
import app.error.wrap.BooleanValue
import app.error.wrap.ColorValue
import app.error.wrap.DictValue
import app.error.wrap.IntegerValue
import app.error.wrap.NumberValue
import app.error.wrap.PropertyValue
import app.error.wrap.StringValue
import app.error.wrap.UrlValue
import app.gesture.SurfaceEvent
import app.scheme4.EventDispatcher
import app.util.CommonUtils
import slots.SlotItem
import slots.SlotListAdapter
import ui.lifecycle.LifecycleBinder
import views.AttachableView
import billboard.AdCampaignId
import billboard.BillboardInfo
import com.yandex.advertkit.advert.BillboardDisclaimer
import com.yandex.advertkit.advert.BillboardObjectMetadata
import com.yandex.mapkit.GeoObject
import app.scheme3.ProgressUpdater
import app.scheme3.SchemeUpdateManager
import com.yandex.metrokit.Progress
import app.external.StateMapper
import app.gesture.LongTap
import app.gesture.ScreenPointSource
import app.gesture.Tap
import app.mapping.MappingFunctions
import app.scheme5.NailedSurfaceAccessor
import app.scheme5.NailedSurfaceObjectProperty
import app.scheme5.SchemeFunctionAdapter
import app.scheme5.SchemeFunctionDispatcher
import app.scheme5.SurfaceHolderAccessor
import com.gojuno.koptional.None
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import route.ad.overtop.RxFunctionAdapter

/**
 * Bound function reference whose [invoke] routes to one of several targets,
 * chosen by [caseIndex].
 */
class FunctionRefDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), MappingFunctions {
    /**
     * The arity and name-signature data only describe the reference; the action comes from
     * `caseIndex` alone. Any index with no branch goes to the surface conversion in `else`, so
     * case 15's index 26 lands there. A wrong input or receiver type throws `ClassCastException`
     * at the first cast of its case.
     */
    override fun invoke(input: Any?): Any? {
        // Side-effect cases return `Unit` so the reference still yields a value to callers that
        // treat it as a function to `Any?`.
        val unit: Unit = Unit

        when (caseIndex) {
            1 -> {
                val progress: Progress = input as Progress
                // The progress is not stored directly: it is wrapped in a `ProgressUpdater` and
                // handed to the receiver's state store through `updateAtomically`, and the case
                // then returns `Unit`.
                return unit.also { (receiver as SchemeUpdateManager).stateStore.updateAtomically(ProgressUpdater(progress)) }
            }
            2 -> {
                val error: Throwable = input as Throwable
                // The error is recorded in the state store the same way as progress, through an
                // `ErrorUpdater`, rather than thrown onward from here.
                return unit.also { (receiver as SchemeUpdateManager).stateStore.updateAtomically(ErrorUpdater(error)) }
            }
            // The billboard's ad (RouteContext's banners), or null when the billboard is none.
            4 -> {
                val obj: GeoObject = input as GeoObject
                val bannerSearchManager = receiver as BannerSearchManager
                // `getItem` gives null when the geo object carries no billboard metadata, which
                // makes the whole case return null.
                val billboardInfo = obj.metadataContainer.getItem(BillboardObjectMetadata::class.java)
                val parseAd: BillboardInfo? = if (billboardInfo != null) {
                    val properties = billboardInfo.properties
                    run {
                        // Properties are copied in order into a map; with duplicate keys the later
                        // value wins, so `campaignId` entries "a" then "b" leave "b".
                        val captor = LinkedHashMap<String, String>()
                        for (next in properties) {
                            captor.put(next.key, next.value)
                        }
                        // Without a `campaignId` property no `BillboardInfo` is built, so the case
                        // returns null even when the other fields are present.
                        val campaignId = captor["campaignId"] as String?
                        if (campaignId != null) {
                            BillboardInfo(
                                AdCampaignId(campaignId),
                                captor,
                                billboardInfo,
                            )
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
                if (parseAd != null) {
                    // Title, description and style banner are required: if any of the three reads
                    // null, the `if` below is skipped and the case returns null.
                    val title2 = parseAd.title.value as String?
                    val description2 = parseAd.description.value as String?
                    val id = parseAd.styleBanner.value as PictureId?
                    if (title2 != null && description2 != null && id != null) {
                        // The big banner, site URL and title, and phone number are optional and
                        // reach `MapKitAd` as null when absent.
                        val bannerId = parseAd.bigBanner.value as PictureId?
                        val siteUrl2 = parseAd.openSiteUrl.value as String?
                        val siteTitle2 = parseAd.openSiteTitle.value as String?
                        val phoneNumber = parseAd.callPhone.value as String?
                        val disclaimer = parseAd.disclaimer
                        // A missing disclaimer value turns both the text and the secondary
                        // disclaimer into null through the safe calls.
                        val text = (disclaimer.value as BillboardDisclaimer?)?.text
                        val secondaryDisclaimer = (disclaimer.value as BillboardDisclaimer?)?.secondary
                        val metadata = parseAd.metadata
                        // The metrics info carries the place and log ids plus the source geo
                        // object itself. The audit pixel data is cast to a non-null type, so it
                        // must be present whenever the three required fields are.
                        return MapKitAd(
                            title2,
                            description2,
                            id,
                            bannerId,
                            siteUrl2,
                            siteTitle2,
                            phoneNumber,
                            text,
                            secondaryDisclaimer,
                            MapKitAdMetricsInfo(
                                metadata.placeId,
                                null,
                                metadata.logId,
                                1,
                                obj
                            ),
                            MapKitAdClientInfo(
                                parseAd.clientTin.value as String?,
                                parseAd.clientName.value as String?,
                                parseAd.clientId.value as String?,
                                parseAd.adOrdToken.value as String?,
                            ),
                            parseAd.advertInfo.value as AuditPixelData
                        )
                    }
                }
                // Reached when there is no billboard metadata, no `campaignId`, or a missing
                // required field.
                return null
            }
            // 3, 9, 10 and 16: a lifecycle binder's bind, an attachable view's error, the layout
            // variables' list and the scheme's surface events, on written classes.
            3 -> {
                val owner: LifecycleOwner = input as LifecycleOwner
                // The binder receives the owner that was passed in, and the case returns `Unit`.
                return unit.also { (receiver as LifecycleBinder).bind(owner) }
            }
            9 -> {
                val error: Throwable = input as Throwable
                // `reportError` receives the view and the error together; nothing is rethrown.
                return unit.also { CommonUtils.reportError(receiver as AttachableView, error) }
            }
            10 -> {
                // Every element must be a `Pair` whose first part is a `String` key and whose
                // second part is a `PropertyValue`; other shapes fail at the casts below.
                val list2: List<Any> = input as List<Any>
                return unit.also {
                    val slotListAdapter = receiver as SlotListAdapter
                    val iterable2 = list2 as Iterable<Pair<*, *>>
                    val sizeOrDefault = list2.size
                    // Sized to the input, so an empty list submits an empty list and clears the
                    // adapter.
                    val serviceSystemItem = ArrayList<SlotItem>(sizeOrDefault)
                    val it2 = iterable2.iterator()
                    while (it2.hasNext()) {
                        val next4 = it2.next()
                        val first2 = next4.first as String
                        val second = next4.second as PropertyValue
                        // Each `SlotItem` is built as (value's name, pair key, type label, value
                        // text), so the pair ("main", a `ColorValue`) yields a label of "color"
                        // and the value's `toString`.
                        val name = second.name()
                        serviceSystemItem.add(
                            SlotItem(
                                name,
                                first2,
                                if (second is ArrayValue) {
                                    "array"
                                } else if (second is BooleanValue) {
                                    "boolean"
                                } else if (second is ColorValue) {
                                    "color"
                                } else if (second is DictValue) {
                                    "dict"
                                } else if (second is NumberValue) {
                                    "number"
                                } else if (second is IntegerValue) {
                                    "integer"
                                } else if (second is StringValue) {
                                    "string"
                                } else if (second is UrlValue) {
                                    "url"
                                } else {
                                    // The type checks run in the order written, so a value
                                    // matching several types gets the first label; a value of any
                                    // other type stops the whole refresh with this exception.
                                    throw NoWhenBranchMatchedException()
                                },
                                second.value().toString()
                            )
                        )
                    }
                    val submitList = slotListAdapter.differ
                    // The list is only handed to the adapter's `differ` after every pair has
                    // converted, so a failing element leaves the previous contents in place.
                    submitList.submitList(serviceSystemItem)
                }
            }
            16 -> {
                val event: SurfaceEvent = input as SurfaceEvent
                // The event is posted to the receiver's dispatcher, and the case returns `Unit`.
                return unit.also { (receiver as EventDispatcher).dispatcher.post(event) }
            }
            // Cases 7 and 8 are made by nothing in the program; 17-25 and the fall-through only by
            // case 15; the library cases that nothing creates stand in
            // FunctionRefDispatcherUncreated.kt, out of the build.
            5 -> {
                // The runnable is passed on as it is, null included.
                val runnable: Runnable? = input as Runnable?
                return unit.also { (receiver as Activity).runOnUiThread(runnable) }
            }
            6 -> {
                // The selection's first and second parts must both be `ServiceStationId`.
                val selection: Selection<*> = input as Selection<*>
                val stationsInfoProvider = receiver as StationsInfoProvider
                // The result emits a pair only when both lookups emit; if either completes empty
                // the zip completes empty, and an error from either is passed on.
                return Maybe.zip(
                    stationsInfoProvider.stationInfo(
                        selection.first as ServiceStationId
                    ),
                    stationsInfoProvider.stationInfo(
                        selection.second as ServiceStationId
                    ),
                    // R8's mappers.ValueMapper 5: the two infos as a pair.
                    BiFunction { first: Any?, second: Any? -> first to second }
                )
            }
            7 -> {
                // The input is a predicate that must return a `Boolean`; the first index where it
                // is true is returned, so for [a, b, c] with b and c matching the result is 1.
                val unaryFunction: (Any?) -> Any? = input as (Any?) -> Any?
                for ((index, next2) in (receiver as List<Any?>).withIndex()) {
                    if (unaryFunction.invoke(next2) as Boolean) {
                        return index
                    }
                }
                return -1
            }
            8 -> {
                val unaryFunction2: (Any?) -> Any? = input as (Any?) -> Any?
                val list = receiver as List<Any?>
                // The iterator starts past the last element and walks backwards.
                val listIterator = list.listIterator(list.size)
                while (listIterator.hasPrevious()) {
                    if (unaryFunction2.invoke(listIterator.previous()) as Boolean) {
                        // After `previous()`, `nextIndex()` is the index of the element just read;
                        // for [a, b, c] with b and c matching, c is read first and 2 is returned.
                        return listIterator.nextIndex()
                    }
                }
                // -1 means no element matched, and also covers an empty list.
                return -1
            }
            14 -> {
                val result2: Optional<*>? = input as Optional<*>?
                val overTopBannerPresenter = receiver as OverTopBannerPresenter
                // `defer` postpones building and calling the `DispatchTask` until subscription, so
                // each subscriber runs it afresh with the same presenter and optional.
                return Maybe.defer { DispatchTask(overTopBannerPresenter, 23, result2).call() as MaybeSource<Any> }
            }
            // The scheme presenter's handling of the scheme's taps (SchemePresenter.bind subscribes
            // it on the view's interactions). R8's streams are RxJava's: RxSource Maybe,
            // SingleSource map (1) and flatMap (0), ZipSource filter (1), doOnSuccess (2) and
            // switchIfEmpty (3), MaybeSource hide, ResultKt.extract a property read that gives
            // nothing where it reads null, CompletableChain 5 flatMapCompletable, LazyAction 7
            // Completable.merge; koptional's None is its Absent.
            15 -> {
                val point: ScreenPointSource = input as ScreenPointSource
                val schemePresenter = receiver as SchemePresenter
                // Every branch below starts from this one-element `Maybe`; `ofType` sends taps and
                // long taps to different branches, and the others complete empty.
                val singleJust = Maybe.just(point)
                // For a tap, the surface object is read through `SurfaceHolderAccessor`, skipped
                // when null, and converted by a case-26 reference, which the `else` conversion
                // handles.
                val sources = singleJust.ofType(Tap::class.java).extract(SurfaceHolderAccessor.INSTANCE).map(
                    RxFunctionAdapter(
                        FunctionRefDispatcher(1, SurfaceConverter.instance, SurfaceConverter::class.java, "convert", "convert(Lcom/yandex/metrokit/scheme_window/surface/SurfaceObject;)Lru/yandex/metro/scheme/domain/model/SurfaceObject;", 0, 26),
                        26
                    )
                )
                // Only converted stations pass; this source feeds both the quick-pick branch and
                // the `switchIfEmpty` branch, and as a cold chain it converts again for each of
                // them.
                val maybeFilter = sources.ofType(SurfaceStation::class.java).hide()
                // Same tap path as above, converted by case 25, but keeping only objects with a
                // user payload, which are then mapped toward ad placemarks.
                val single = singleJust.ofType(Tap::class.java).extract(SurfaceHolderAccessor.INSTANCE).map(
                    SchemeFunctionAdapter(5, FunctionRefDispatcher(1, SurfaceConverter.instance, SurfaceConverter::class.java, "convert", "convert(Lcom/yandex/metrokit/scheme_window/surface/SurfaceObject;)Lru/yandex/metro/scheme/domain/model/SurfaceObject;", 0, 25))
                ).ofType(SurfaceUserPayload::class.java)
                val generateBillBoard = SchemeFunctionAdapter(12, StateMapper(21))
                // Payloads that `StateMapper(21)` does not map to an `AdPlacemarkModel` are
                // dropped, so no ad opens for them.
                val userPayload = single.map(generateBillBoard).ofType(AdPlacemarkModel::class.java)
                val value = SchemeFunctionAdapter(13, SchemeFunctionDispatcher(schemePresenter, 9))
                val emptyValue = SchemeFunctionAdapter(14, SchemeFunctionDispatcher(schemePresenter, 10))
                // `Completable.merge` subscribes all seven branches together, finishes when all
                // finish and fails on the first error. For a long tap, the converted-station
                // source is empty, so the last branch still runs dispatcher 8 with `None`.
                return listOf(
                    singleJust.filter(value).flatMapCompletable(emptyValue.completable()),
                    maybeFilter.flatMapCompletable(SchemeFunctionAdapter(15, FunctionRefDispatcher(1, schemePresenter, SchemePresenter::class.java, "quickPickStation", "quickPickStation(Lru/yandex/metro/scheme/domain/model/StationSurfaceObject;)Lio/reactivex/Completable;", 0, 21)).completable()),
                    userPayload.doOnSuccess(RxFunctionAdapter(SchemeStepFunction(point, 21, schemePresenter), 27))
                        .flatMapCompletable(RxFunctionAdapter(FunctionRefDispatcher(1, schemePresenter.navigator, SchemeNavigatorDelegate::class.java, "openAd", "openAd(Lru/yandex/metro/scheme/domain/ad/AdPlacemarkModel;)Lio/reactivex/Completable;", 0, 22), 28).completable()),
                    singleJust.ofType(LongTap::class.java).filter(RxFunctionAdapter(StateMapper(17), 29)).extract(NailedSurfaceAccessor.INSTANCE)
                        .map(SchemeFunctionAdapter(0, FunctionRefDispatcher(1, SurfaceConverter.instance, SurfaceConverter::class.java, "convert", "convert(Lcom/yandex/metrokit/scheme_window/surface/SurfaceObject;)Lru/yandex/metro/scheme/domain/model/SurfaceObject;", 0, 23)))
                        .ofType(SurfaceStation::class.java)
                        .flatMap(SchemeFunctionAdapter(1, FunctionRefDispatcher(1, schemePresenter, SchemePresenter::class.java, "getServiceStationId", "getServiceStationId(Lru/yandex/metro/scheme/domain/model/StationSurfaceObject;)Lio/reactivex/Maybe;", 0, 24)).maybe())
                        .flatMapCompletable(SchemeFunctionAdapter(2, FunctionRefDispatcher(1, schemePresenter, SchemePresenter::class.java, "pickStation", "pickStation(Lru/yandex/metro/scheme/domain/model/ServiceStationId;)Lio/reactivex/Completable;", 0, 17)).completable()),
                    singleJust.ofType(LongTap::class.java).filter(SchemeFunctionAdapter(3, StateMapper(18))).extract(NailedSurfaceObjectProperty.INSTANCE)
                        .map(SchemeFunctionAdapter(4, FunctionRefDispatcher(1, SurfaceConverter.instance, SurfaceConverter::class.java, "convert", "convert(Lcom/yandex/metrokit/scheme_window/surface/SurfaceObject;)Lru/yandex/metro/scheme/domain/model/SurfaceObject;", 0, 18)))
                        .ofType(SurfaceStation::class.java)
                        .flatMap(SchemeFunctionAdapter(6, FunctionRefDispatcher(1, schemePresenter, SchemePresenter::class.java, "getServiceStationId", "getServiceStationId(Lru/yandex/metro/scheme/domain/model/StationSurfaceObject;)Lio/reactivex/Maybe;", 0, 19)).maybe())
                        .flatMapCompletable(SchemeFunctionAdapter(7, FunctionRefDispatcher(1, schemePresenter, SchemePresenter::class.java, "changePickStation", "changePickStation(Lru/yandex/metro/scheme/domain/model/ServiceStationId;)Lio/reactivex/Completable;", 0, 20)).completable()),
                    singleJust.filter(SchemeFunctionAdapter(8, StateMapper(19))).flatMapCompletable(SchemeFunctionAdapter(9, SchemeFunctionDispatcher(schemePresenter, 7)).completable()),
                    maybeFilter.map(SchemeFunctionAdapter(10, StateMapper(20))).switchIfEmpty(Maybe.just(None))
                        .flatMapCompletable(SchemeFunctionAdapter(11, SchemeFunctionDispatcher(schemePresenter, 8)).completable())
                ).let { list ->
                    Completable.merge(list)
                }
            }
            17 -> {
                val id: ServiceStationId = input as ServiceStationId
                // Picks the station by id through the presenter and returns its `Completable`
                // unchanged.
                return (receiver as SchemePresenter).pickStation(id)
            }
            18 -> {
                val surfaceObject: SurfaceObject = input as SurfaceObject
                (receiver as SurfaceConverter)
                // The receiver cast above only checks its type; the conversion works from the
                // surface object alone.
                val metadata1 = surfaceObject.metadata
                val metadataImpl: SurfaceObjectSchemeMetadataImpl? = if (metadata1 == null) {
                    null
                } else {
                    // Reading `impl` can throw `IllegalArgumentException`; the case then logs it
                    // and returns a plain wrapper at once, skipping the checks below.
                    try {
                        metadata1.impl
                    } catch (e: IllegalArgumentException) {
                        Logger2.logMessage(
                            "Metadata for a station is null, but expected as non nullable $e"
                        )
                        return PlainSurfaceObject(
                            surfaceObject
                        )
                    }
                }
                val stationMetadata = metadataImpl?.stationMetadata
                var metadata: SurfaceObjectTransferMetadata? = null
                if (metadata1 != null) {
                    val impl1 = metadata1.impl
                    if (impl1 != null) {
                        metadata = impl1.transferMetadata
                    }
                }
                val userPayload = surfaceObject.userPayload
                // Priority is station, then transfer, then user payload, then plain. An object
                // with both station and transfer metadata becomes a `SurfaceStation`; one with no
                // metadata but a payload becomes a `SurfaceUserPayload`.
                return if (stationMetadata != null) SurfaceStation(
                    surfaceObject,
                    stationMetadata
                ) else if (metadata != null) SurfaceTransfer(
                    surfaceObject,
                    metadata
                ) else if (userPayload != null) SurfaceUserPayload(
                    surfaceObject,
                    userPayload
                ) else PlainSurfaceObject(surfaceObject)
            }
            19 -> {
                // `Maybe.just` rejects null, so the presenter must return a non-null id for this
                // station's metadata.
                val station: SurfaceStation = input as SurfaceStation
                // A Maybe, as the reference's signature says (case 15's flatMap reads it).
                return Maybe.just((receiver as SchemePresenter).getServiceStationId(
                    station.metadata
                ))
            }
            20 -> {
                val id2: ServiceStationId = input as ServiceStationId
                val schemePresenter2 = receiver as SchemePresenter
                val stationPickUseCase = schemePresenter2.stationPickUseCase
                // The `ServiceStationAction` is passed to `updateState` as a state-transforming
                // lambda through an unchecked cast.
                @Suppress("UNCHECKED_CAST")
                val completable = stationPickUseCase.stateRepo.updateState(ServiceStationAction(id2, 1) as AppState.() -> AppState)
                val tapType = TapType.LONG_TAP
                val tapSource = TapSource.LONG_TAP
                // `andThen` opens the station card, marked as a long tap, only after the state
                // update completes; if the update fails, the card is not opened.
                return completable.andThen(schemePresenter2.navigator.openStationCard(id2.stationId, tapType, tapSource))
            }
            21 -> {
                val station2: SurfaceStation = input as SurfaceStation
                val schemePresenter3 = receiver as SchemePresenter
                val preferencesProvider = schemePresenter3.preferencesProvider
                // Only the preference's first value is used; if its stream ends without one,
                // `firstOrError` fails the returned `Completable`.
                val preference = preferencesProvider.observePreference(preferencesProvider.defaultPreferences.pickPreference)
                // The preference value is paired with the station's id, which must be non-null for
                // `Single.just`.
                val zipSource = Single.zip(preference.firstOrError(), Single.just(schemePresenter3.getServiceStationId(station2.metadata)), BiFunction { first: Any, second: ServiceStationId -> first to second })
                val zipAdapter = SchemeStepFunction(station2, 22, schemePresenter3)
                // The step on the pair: with "pick station on tap" the station goes into the route,
                // else it is picked for its info (the quick pick of case 15's tap chain).
                return zipSource.flatMapCompletable { zipAdapter(it) as Completable }
            }
            22 -> {
                val adPlacemarkModel: AdPlacemarkModel = input as AdPlacemarkModel
                // Opens the ad through the navigator and returns its `Completable` unchanged.
                return (receiver as SchemeNavigatorDelegate).openAd(adPlacemarkModel)
            }
            23 -> {
                // Converts in the same order as case 18, including the early plain result when
                // `impl` throws.
                val surfaceObject2: SurfaceObject = input as SurfaceObject
                (receiver as SurfaceConverter)
                val metadata4 = surfaceObject2.metadata
                val metadataImpl2: SurfaceObjectSchemeMetadataImpl? = if (metadata4 == null) {
                    null
                } else {
                    try {
                        metadata4.impl
                    } catch (e: IllegalArgumentException) {
                        Logger2.logMessage(
                            "Metadata for a station is null, but expected as non nullable $e"
                        )
                        return PlainSurfaceObject(
                            surfaceObject2
                        )
                    }
                }
                val stationMetadata2 = metadataImpl2?.stationMetadata
                var metadata: SurfaceObjectTransferMetadata? = null
                if (metadata4 != null) {
                    val impl1 = metadata4.impl
                    if (impl1 != null) {
                        metadata = impl1.transferMetadata
                    }
                }
                val userPayload2 = surfaceObject2.userPayload
                return if (stationMetadata2 != null) SurfaceStation(
                    surfaceObject2,
                    stationMetadata2
                ) else if (metadata != null) SurfaceTransfer(
                    surfaceObject2,
                    metadata
                ) else if (userPayload2 != null) SurfaceUserPayload(
                    surfaceObject2,
                    userPayload2
                ) else PlainSurfaceObject(surfaceObject2)
            }
            24 -> {
                // Like case 19, the id from `getServiceStationId` must be non-null for
                // `Maybe.just`.
                val station3: SurfaceStation = input as SurfaceStation
                // A Maybe, as the reference's signature says (case 15's flatMap reads it).
                return Maybe.just((receiver as SchemePresenter).getServiceStationId(
                    station3.metadata
                ))
            }
            25 -> {
                // Converts in the same order as case 18; case 15's tap chain then keeps only the
                // `SurfaceUserPayload` results.
                val surfaceObject3: SurfaceObject = input as SurfaceObject
                (receiver as SurfaceConverter)
                val metadata6 = surfaceObject3.metadata
                val metadataImpl3: SurfaceObjectSchemeMetadataImpl? = if (metadata6 == null) {
                    null
                } else {
                    try {
                        metadata6.impl
                    } catch (e: IllegalArgumentException) {
                        Logger2.logMessage(
                            "Metadata for a station is null, but expected as non nullable $e"
                        )
                        return PlainSurfaceObject(
                            surfaceObject3
                        )
                    }
                }
                val stationMetadata3 = metadataImpl3?.stationMetadata
                var metadata: SurfaceObjectTransferMetadata? = null
                if (metadata6 != null) {
                    val impl1 = metadata6.impl
                    if (impl1 != null) {
                        metadata = impl1.transferMetadata
                    }
                }
                val userPayload3 = surfaceObject3.userPayload
                return if (stationMetadata3 != null) SurfaceStation(
                    surfaceObject3,
                    stationMetadata3
                ) else if (metadata != null) SurfaceTransfer(
                    surfaceObject3,
                    metadata
                ) else if (userPayload3 != null) SurfaceUserPayload(
                    surfaceObject3,
                    userPayload3
                ) else PlainSurfaceObject(surfaceObject3)
            }
            else -> {
                // This branch catches every index not matched above, such as case 15's 26, and
                // converts in the same order as case 18.
                val surfaceObject4: SurfaceObject = input as SurfaceObject
                (receiver as SurfaceConverter)
                val metadata8 = surfaceObject4.metadata
                val metadataImpl4: SurfaceObjectSchemeMetadataImpl? = if (metadata8 == null) {
                    null
                } else {
                    try {
                        metadata8.impl
                    } catch (e: IllegalArgumentException) {
                        Logger2.logMessage(
                            "Metadata for a station is null, but expected as non nullable $e"
                        )
                        return PlainSurfaceObject(
                            surfaceObject4
                        )
                    }
                }
                val stationMetadata4 = metadataImpl4?.stationMetadata
                var metadata: SurfaceObjectTransferMetadata? = null
                if (metadata8 != null) {
                    val surfaceObjectSchemeMetadata = metadata8.impl
                    if (surfaceObjectSchemeMetadata != null) {
                        metadata = surfaceObjectSchemeMetadata.transferMetadata
                    }
                }
                val userPayload4 = surfaceObject4.userPayload
                return if (stationMetadata4 != null) SurfaceStation(
                    surfaceObject4,
                    stationMetadata4
                ) else if (metadata != null) SurfaceTransfer(
                    surfaceObject4,
                    metadata
                ) else if (userPayload4 != null) SurfaceUserPayload(
                    surfaceObject4,
                    userPayload4
                ) else PlainSurfaceObject(surfaceObject4)
            }
        }
    }
}

// R8's ResultKt.extract: each value's property, none where the property reads null.
private fun <T : Any> Maybe<T>.extract(property: kotlin.jvm.internal.PropertyReference1Impl): Maybe<Any> =
    flatMap { value: T -> property.get(value)?.let { Maybe.just(it) } ?: Maybe.empty<Any>() }

// The adapters' Function as the Completable and Maybe steps that RxJava's flatMaps take.
@Suppress("UNCHECKED_CAST")
private fun Function<*, *>.completable(): Function<Any?, CompletableSource> = this as Function<Any?, CompletableSource>

/**
 * The cast is unchecked: nothing verifies that the function returns a `MaybeSource` until RxJava
 * uses the returned value, where a mismatch throws `ClassCastException`.
 */
@Suppress("UNCHECKED_CAST")
private fun Function<*, *>.maybe(): Function<Any?, MaybeSource<Any>> = this as Function<Any?, MaybeSource<Any>>
