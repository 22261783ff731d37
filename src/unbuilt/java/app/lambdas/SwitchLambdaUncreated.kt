// The kinds of app.lambdas.SwitchLambda that nothing in the program makes (only kind 11, the
// application's start-up time, is; kinds 1 (the data layer's ResponseWrapper), 2 (the user info answer
// stamped: data/network/UserInfoResponse) and 3 (the profile form on RequestBuilder/PersonProfile) are in the class since session 36; kind 4, a web view's url load, 9, a composed web view's lifecycle, and 10, a promo card's click, are in the class, as are 8, the passkey screen's back press, and 5, the
// bouncer's fallback result (session 37), and 7, the ebs screen's lifecycle observer (written `s_2` 1, a guess), and
// 12, a back stack's TargetScreen entry, with its secondary constructor) and that read classes missing from
// the tree: R8 merged them into the class; this stays out of the build (README, "Files out of
// the build"). Kind 13 was the fall-through branch.
// Checked in session 37: 0 (ad placemarks along a route) reads an ad interactor, its layers, loader
// and placemark action, in no file; 13's PlacemarkIcons and IconLoader are in no file (the built
// scheme placemarks get their icons in app/placemarks/AdPlacemarkLoader). Work left.
package app.lambdas

import adapters.TaggedFunction
import ads.AdCollector
import ads.AdInteractor
import ads.AdPlacemarkAction
import adsources.AdSource
import adsources.TaggedConsumer
import android.os.Bundle
import android.os.SystemClock
import android.webkit.WebView
import appevents.AppEvent
import arguments.ScreenArgs
import arrays.ArrayFunction
import backpress.BackCallback
import binding.StreamBinding
import callables.TaggedCallable
import callbacks.TaggedAction
import io.reactivex.internal.functions.ObjectHelper
import com.yandex.metrokit.scheme.data.routing.RouteSectionUtils
import com.yandex.passport.common.network.o_2
import com.yandex.passport.data.models.w_2
import com.yandex.passport.data.network.Q4_2
import com.yandex.passport.data.network.W4_2
import com.yandex.passport.data.network.q4_2
import com.yandex.passport.data.network.s4_2
import com.yandex.passport.internal.report.D6_2
import com.yandex.passport.internal.report.E1_2
import com.yandex.passport.internal.ui.bouncer.model.D0_2
import com.yandex.passport.internal.ui.bouncer.model.q0_2
import com.yandex.passport.internal.ui.bouncer.model.z0_2
import com.yandex.passport.internal.ui.sloth.webauthn.RegisterWebAuthNActivity
import combiners.TaggedCombiner
import conversions.DefaultedStream
import conversions.ResultStream
import destinations.TargetScreen
import domain.SelectionState
import factories.IndexedFactory
import headers.ResponseHeaders
import helpers.MapHelpers
import holders.ValueHolder
import icons.IconLoader
import layers.AdLayer
import mappers.IndexedMapper
import metrics.MetricAction
import navigation.Histories
import navigation.History
import operators.CombineOperator
import operators.DistinctOperator
import operators.IgnoreOperator
import operators.MapOperator
import operators.SharedStream
import operators.StreamTask
import params.ParamMaps
import placemarks.PlacemarkIcons
import reactive.Buffers
import reactive.Stream
import reactive.StreamSource
import reactive.Task
import reactive.ValueSource
import reflection.ClassNames
import com.yandex.passport.internal.report.LaunchResult
import results.ResultLauncher
import routes.Route
import screens.ScreenEntry
import screens.ScreenHost
import session.SessionAction
import session.SessionConfig
import session.SessionInteractor
import session.SessionMapper
import shared.BaseReporter
import streams.StreamFactory
import subscriptions.Subscriptions
import tasks.ActionTask
import tasks.CompletedTask
import timing.SessionSnapshot
import transforms.TaggedTransform
import zips.CombinedStream
import zips.MappedStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

@Suppress("UNCHECKED_CAST")
internal fun SwitchLambda.uncreatedInvoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val interactor = (first as ValueHolder).value as AdInteractor
                // A null route leaves stationsPoint null, and it is passed to AdPlacemarkAction as
                // it is.
                val route = second as Route?
                val stationsPoint = route?.let { current ->
                    RouteSectionUtils.getStationsPoint(current.sections.map { section -> section.toRouteSection() })
                }
                val source = third as AdSource
                val repository = interactor.repository
                val layer = MapHelpers.lookup(source, repository.layers) as AdLayer
                val loaded = repository.loader.load(layer)
                val adStream = DefaultedStream(ResultStream(loaded), 0)
                val indexMapper = IndexedMapper(23)
                val updatesMapper = TaggedFunction(22, indexMapper)
                val updates = interactor.updates
                val visibility = DistinctOperator(MapOperator(updates, updatesMapper, 4))
                val settings = interactor.settings
                val settingsCallable = TaggedCallable(com.yandex.passport.internal.ui.authbytrack.a_2(10), 1)
                val settingsSource = StreamFactory.create(settingsCallable, settings.values).toValueSource()
                val combiner = TaggedCombiner(17, TaggedFunction(19, AdCollector()))
                val sources = arrayOf<ValueSource>(adStream, visibility, settingsSource)
                val combined = CombinedStream(sources, combiner, 1)
                val placemarkMapper = TaggedFunction(20, AdPlacemarkAction(interactor, 0, stationsPoint))
                // Each combined ad, visibility and settings value is mapped to placemarks and
                // handed to interactor.makeAdObject. The binding is the result.
                StreamBinding.bind(MappedStream(combined, placemarkMapper, 0), interactor::makeAdObject)
            }
            1 -> {
                val response = p1 as q4_2
                // The ETag header and the current time are stored with the parsed response.
                val eTag = ResponseHeaders.valueOf("ETag", second as ResponseHeaders)
                val timestamp = com.yandex.passport.common.a_2.a()
                s4_2(first as String, eTag, timestamp, response)
            }
            2 -> {
                val result = p1 as W4_2
                val companion = w_2.Companion
                val eTag = ResponseHeaders.valueOf("ETag", second as ResponseHeaders)
                val timestamp = com.yandex.passport.common.a_2.a()
                val model = companion.a(first as String, eTag, timestamp)
                Q4_2(result.a, result.b, result.c, model)
            }
            3 -> {
                val request = p1 as o_2
                request.o("/1/bundle/account/person/")
                // first is the token. The header value is "OAuth " followed by it.
                request.i("Ya-Consumer-Authorization", "OAuth ${first as String}")
                val person = second as com.yandex.passport.internal.entities.p_2
                val bodyParams = MapHelpers.mapOfPairs(
                    "display_name" to person.b,
                    "firstname" to person.c,
                    "lastname" to person.d,
                    "birthday" to person.e,
                    "gender" to person.f?.let { it.b[0] }
                )
                request.x(ParamMaps.toFormParams(bodyParams))
                request.w("track_id", third as String)
                Unit
            }
            13 -> {
                // p1 and third are both maps, and each goes to its own PlacemarkIcons.
                val placemarkToIcons = p1 as Map<*, *>
                val iconLoader = second as IconLoader
                val consumer = TaggedConsumer(PlacemarkIcons(iconLoader, placemarkToIcons, 0), 4)
                val mapped = MapOperator(first as SharedStream, consumer, 4)
                Subscriptions.subscribe(mapped, PlacemarkIcons(iconLoader, third as Map<*, *>, 1))
            }
            else -> null
        }
}

