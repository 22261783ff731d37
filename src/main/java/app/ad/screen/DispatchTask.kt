package app.ad.screen

import android.net.Uri
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.internal.ui.SocialApplicationBindActivity
import app.main.RateAppDependencies as DomikRatingDependencies
import rating.RatingPrompter as RuntimeStartup
import org.joda.time.Instant
import app.core2.AppDependencies
import app.log.Logger2
import io.reactivex.Completable
import app.metro.scheme2.StationId
import app.card.CardPosition
import app.card.RoutesListResult
import app.card.RoutesListViewModel
import app.config2.ConfigHolder
import app.android.util.AndroidUtils
import app.items.RouteItem
import app.routing.ActiveRouteSession
import app.routing.RouteSession
import app.routing.RoutingResult
import app.lambdas.AdResult
import app.route.duration.RouteWithAlternatives
import route.ad.overtop.OverTopBannerPresenter
import com.gojuno.koptional.Some
import app.map.MapSchemeComponent
import schemes.SchemeFunction
import schemetasks.SchemeTask
import app.di.ChangeSchemeAltLinkHandler
import app.di.ChangeSchemeLinkHandler
import app.di.OpenStationCardLinkHandler
import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import android.graphics.BitmapFactory
import app.ad.AdMedia as AdItem
import app.ad.PictureAd
import app.routing.overlay.CallbackAdapter
import app.routing.overlay.RoutingDependencies
import app.routing.overlay.RoutingFunction
import app.scheme.stationselection.ActionMapper
import app.scheme.stationselection.StationsInfoProvider
import Cg.NoTaxiSuggestion
import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.ad.UrlAd
import java.net.URL
import io.reactivex.functions.BiFunction
import app.di.MultiTaskCallable
import app.di.StationSelectionLinkHandler
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.ServiceStationIds
import app.metro.scheme2.ServiceStationInfo
import app.scheme2.SearchPromptStore
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import java.io.IOException
import java.util.concurrent.Callable
import app.di.factory.StationResolver
import ru.yandex.metro.push.domain.model.RawPushData
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity
import com.yandex.passport.internal.ui.autologin.AutoLoginViewModel
import android.os.Bundle
import com.yandex.passport.data.network.CodeStatusResult
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.ui.authbytrack.AuthByTrackCallable
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikStartController
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
import com.yandex.passport.internal.ui.domik.samlsso.SamlSsoFragment
import com.yandex.passport.internal.ui.domik.sms.SmsFragment
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsFragment
import com.yandex.passport.internal.ui.domik.username.UsernameFragment

/**
 * Deferred task selected by [kind]; [first] and [second] are its inputs.
 */
class DispatchTask(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : Callable<Any?> {

    /**
     * Each branch casts first and second to the types that kind expects, so pairing a kind with
     * the wrong inputs throws ClassCastException. The program makes kinds 1-5 (the deep link
     * handlers and the station resolver), 9 (the push payload), 11 and 12 (the routes list); 10 calls
     * the function [first] with [second]; 14 makes the auto-login retry screen's view model; 15-18 make sign-in steps with their
     * track and argument (the sms sign-in, SAML, sms and name steps; nothing in the build makes them yet); 0 loads an ad's picture (nothing makes it
     * yet); 13 finishes the social application bind (the task entrusted to the account); 19 asks for the rating prompt once the stored period's last pass is past (nothing makes it yet); 20 gives the shown routes' taxi suggestions while the routes are shown (RoutingFunction 0 defers it), NoTaxiSuggestion while hidden; 21 a station's details as an optional (nothing makes it yet); 22 logs the scheme's ad placemarks' show once their scheme is on the device (AdPlacemarkLoader makes it); the other kinds of 1-21 stand in DispatchTaskMerged.kt, out of the build; 23 finds the over-top banner's
     * banner.
     */
    override fun call(): Any? {
        when (kind) {
            1 -> { val data = first as Uri
                val segs = data.pathSegments!!
                var id: String? = segs.getOrNull(0)
                // A path of the form metro/<id> takes the id from the second segment. For example,
                // /metro/5 gives "5", and a path /7 gives "7".
                if (id == "metro") id = segs.getOrNull(1)
                val scheme = data.getQueryParameter("scheme_id")
                val h = second as ChangeSchemeLinkHandler
                return when {
                    // A path id takes precedence over the scheme_id query parameter. The query is
                    // used only when the path gives no non-blank id.
                    !id.isNullOrBlank() -> h.changeSchemeUseCase.loadScheme(id)
                    !scheme.isNullOrBlank() -> h.changeSchemeUseCase.loadScheme(scheme)
                    else -> Completable.error(IllegalArgumentException("Can't process $data"))
                }.toSingleDefault(true)
            }
            2 -> { val uri = first as Uri
                val segs = uri.pathSegments
                val schemeId = segs.getOrNull(0)
                return when {
                    // With no path segment nothing is opened and the result is false.
                    schemeId == null -> Single.just(false)
                    else -> (second as ChangeSchemeAltLinkHandler).changeSchemeUseCase.loadScheme(schemeId)
                        .toSingleDefault(true)
                }
            }
            3 -> { val uri = first as Uri
                val rawId = uri.getQueryParameter("station_card_id")
                return when {
                    // A missing or blank station_card_id yields false without any station lookup.
                    rawId.isNullOrBlank() -> Single.just(false)
                    else -> {
                        val opener = (second as OpenStationCardLinkHandler).openStationCardViaDeepLink
                        val id = StationId(rawId)
                        // An unknown station opens nothing; the link still counts as handled.
                        opener.serviceStationResolver.resolveStation(id)
                            .flatMapCompletable { opener.openStationCardUseCase.openStationCard(id, null, null) }
                            .onErrorComplete()
                            .toSingleDefault(true)
                    }
                }
            }
            4 -> { val uri = first as Uri
                val rawFrom = uri.getQueryParameter("route_from_id")
                val stationFrom = rawFrom?.let(::StationId)
                val rawTo = uri.getQueryParameter("route_to_id")
                val stationTo = rawTo?.let(::StationId)
                return when {
                    // Only when both ids are missing is the link rejected. One id is enough, and
                    // the other end stays as it was (MultiTaskCallable 0).
                    stationFrom == null && stationTo == null -> Single.just(false)
                    else -> {
                        val h = second as StationSelectionLinkHandler
                        val resolver = h.serviceStationResolver
                        // A station that the scheme lacks fails the link with the resolver's error.
                        fun end(id: StationId?): Single<Optional<ServiceStationId>> =
                            if (id == null) Single.just(None)
                            else resolver.resolveStation(id)
                                .map { ServiceStationIds.getId(it as ServiceStationInfo).toOptional() }
                                .toSingle()
                        // The route's ends become the scheme's From and To, which the routes list
                        // follows.
                        Single.zip(end(stationFrom), end(stationTo),
                            BiFunction<Optional<ServiceStationId>, Optional<ServiceStationId>, MultiTaskCallable> { from, to ->
                                MultiTaskCallable(from.toNullable(), to.toNullable(), h, 0)
                            })
                            .flatMapCompletable { task -> Completable.defer { task.call() as Completable } }
                            .toSingleDefault(true)
                    }
                }
            }
            5 -> { val station = first as StationId?
                return if (station == null) {
                    Maybe.empty<ServiceStationInfo>()
                } else {
                    // The station as the current scheme serves it, empty when the scheme lacks it.
                    (second as StationResolver).schemeStationLookup.firstElement()
                        .flatMap { (it as SearchPromptStore).serviceStation(station) }
                }
            }
            9 -> { val deps = first as AppDependencies
                val payload = second as String
                var result: Completable = Completable.complete()
                try {
                    // Invalid JSON throws IOException, which is only logged, so the push then
                    // yields the empty completion.
                    val data = deps.moshi.adapter(RawPushData::class.java).fromJson(payload)
                    // A JSON null or a push without a deeplink also yields the empty completion.
                    if (data != null) {
                        val action: Completable = data.schemeUrl?.let(Uri::parse)
                            ?.let { deps.linkHandler.handle(it).ignoreElement() }
                            ?: result
                        // The deeplink handling runs first, followed by the current result.
                        result = action.andThen(result)
                    }
                } catch (t: IOException) {
                    Logger2.logError("Failed to parse push data", t)
                }
                return result
            }
            10 -> { val fn = first as (Any?) -> Any?
                val arg = second
                return fn.invoke(arg)
            }
            11 -> { val useCase = first as ConfigHolder
                val session = second as RouteSession
                // The routes list's scrolling hint starts only in portrait, when it has not started
                // in this run yet, and for a session with more than one route. Otherwise the
                // result is false.
                return if (!AndroidUtils.getBooleanFromResources(useCase.configurationManager.resources) &&
                    !useCase.loaded && session is ActiveRouteSession && session.routes.size > 1
                ) {
                    // Then only until the route variants' hint has been seen.
                    val prefs = useCase.preferencesProvider
                    prefs.observePreference(prefs.defaultPreferences.routeVariantsHintShown)
                        .first(true)
                        .map { !(it as Boolean) }
                } else {
                    Single.just(false)
                }
            }
            12 -> { val viewModel = first as RoutesListViewModel
                val item = second as RouteItem
                return when {
                    // In landscape the card does not expand (its previews always show): the route
                    // becomes the selected one and its details screen opens.
                    AndroidUtils.getBooleanFromResources(viewModel.configurationManager.resources) ->
                        viewModel.selectedRouteUseCase.schemeStateRepo
                            .updateState { copy(selectedRoute = Some(item.rawRouteDetails)) }
                            .andThen(Completable.fromAction { viewModel.navigator.openRouteDetails(item.rawRouteDetails, item.startTime) })
                    // In portrait the card only expands when the list currently holds route
                    // results. In any other list state nothing happens.
                    viewModel.currentState is RoutesListResult -> Completable.fromAction {
                        viewModel.updateState { (it as? RoutesListResult)?.copy(cardPosition = CardPosition.EXPANDED) ?: it }
                    }
                    else -> Completable.complete()
                }
            }
            14 -> { val activity = first as AutoLoginRetryActivity
                val component = second as PassportProcessGlobalComponent
                return AutoLoginViewModel(
                    component.loginController,
                    activity.userCredentials,
                    activity.isNetworkError,
                    component.analyticsReporter
                )
            }
            15 -> { val deps = first as AuthTrack
                val result = second as CodeStatusResult
                val fragment = DomikBaseFragment.newInstance(
                    deps, AuthByTrackCallable(6)
                ) as AuthBySmsFragment
                // The fragment must already have arguments; the non-null assertion throws if they
                // are absent. The confirmation result is added to them.
                val arguments = fragment.arguments!!
                arguments.putParcelable("phone_confirmation_result", result)
                return fragment
            }
            16 -> {
                val track = AuthTrack(
                    (first as DomikStartController).loginProperties,
                    null
                )
                val autoLogin = second as String
                val fragment = SamlSsoFragment()
                val bundle = Bundle()
                // The track is built with a null second argument and is passed together with the
                // auth URL parameter.
                bundle.putParcelable("track", track)
                bundle.putString("auth_url_param", autoLogin)
                fragment.arguments = bundle
                return fragment
            }
            17 -> { val deps = first as RegTrack
                val result = second as CodeStatusResult
                val fragment = DomikBaseFragment.newInstance(
                    deps, AuthByTrackCallable(5)
                ) as SmsFragment
                // The fragment must already have arguments; the non-null assertion throws if they
                // are absent. The confirmation result is added to them.
                val arguments = fragment.arguments!!
                arguments.putParcelable("phone_confirmation_result", result)
                return fragment
            }
            18 -> { val deps = first as RegTrack
                val masterAccount = second as MasterAccount
                val fragment = DomikBaseFragment.newInstance(
                    deps, AuthByTrackCallable(7)
                ) as UsernameFragment
                val arguments = fragment.requireArguments()
                // The master account stands under "master-account", where the built step keeps it
                // (UsernameFragment.newInstance), beside the track.
                arguments.putParcelable("master-account", masterAccount)
                return fragment
            }
            0 -> { val item = first as AdItem
                val dep = second as AdsDependencies
                return when (item) {
                    is UrlAd -> {
                        // A URL ad's picture is read from its address on the io scheduler; a failed
                        // read gives none (the ads settings' retry policy is not in the project).
                        Maybe.fromCallable<Any> { URL(item.url).openStream().use { BitmapFactory.decodeStream(it) } }
                            .onErrorComplete()
                            .subscribeOn(Schedulers.io())
                    }
                    is PictureAd -> dep.mapKitAdsProvider.loadBanner(item.pictureId)
                    else -> Maybe.empty<Any>()
                }
            }
            23 -> { val presenter = first as OverTopBannerPresenter
                val source = presenter.source
                val status = presenter.adAvailabilityUseCase.availabilities[source]
                // A source with no recorded availability counts as available, so banners are still
                // loaded for it.
                val available = status?.isAvailable() ?: true
                val absent: Maybe<Optional<AdResult>> = Maybe.just(None)
                if (!available) return absent
                val result = (second as Optional<*>?)?.toNullable() as RoutingResult?
                val loader = presenter.routeContext!!
                val banners = if (result == null) {
                    // With no route result there is no route: the start screen's map-kit banner.
                    // The ads SDK's banners (the provider setting and its client) are found
                    // nowhere, so none is requested.
                    loader.loadForRoute(null, source)
                } else {
                    // Banners for the route, then the destination station, then the departure
                    // station: the first that has one.
                    loader.loadForRoute(result.routes.firstOrNull() as RouteWithAlternatives?, source)
                        .switchIfEmpty(loader.loadForStation(result.to.station.id, source))
                        .switchIfEmpty(loader.loadForStation(result.from.station.id, source))
                }
                return banners.map { it.toOptional() }.switchIfEmpty(absent)
            }
            13 -> { val activity = first as SocialApplicationBindActivity
                val client = activity.m
                val taskId = activity.r
                val codeVerifier = activity.l
                // The master token is obtained for the given argument and its value is sent as the
                // token parameter.
                val masterToken = activity.n.retrieve().getAccount(second as Uid)!!.masterToken
                val masterTokenValue = masterToken.checkedToString
                val host = client.urlProvider.getBaseUrl()
                val request = RequestBuilder(host.value as String)
                request.setPath("/1/authz_in_app/entrust_to_account/")
                request.addFormParam("task_id", taskId)
                request.addFormParam("code_verifier", codeVerifier)
                request.addFormParam("token", masterTokenValue)
                // The bind request carries the task id, the code verifier and the token. The
                // parsed response is returned as a Boolean.
                return client.execute(request.build(), client::parseBindApplicationFinishResponse)
            }
            19 -> {
                val deps = first as DomikRatingDependencies
                // A stored prompt period (RatingPrompter's) enables the last-shown check.
                val enabled = deps.store.readValue<String>(deps.keys.ratePeriod).isNotEmpty()
                val startupParams = second as RuntimeStartup
                // When the state is disabled, the config is not read. The current clock time is
                // stored as the period's start instead, and the prompt is asked for.
                return if (enabled) {
                    val value = deps.store.observeValue(deps.keys.lastRatePeriodPassedInstant)
                    value.firstOrError()
                        .flatMapMaybe { com.yandex.passport.sloth.url.SchemeMapperFunction(1)(it) as Maybe<Any> }
                        .flatMapCompletable { startupParams.openWhenReady() }
                } else {
                    val now = Instant()
                    Completable.fromAction {
                        deps.store.writeValue(deps.keys.lastRatePeriodPassedInstant, now)
                        startupParams.maybeShowRatePrompt()
                    }
                }
            }
            20 -> {
                val isAuthorized = first as Boolean
                // Hidden routes (the flag false) get a single NoTaxiSuggestion instead of a
                // subscription to the route sessions.
                return if (isAuthorized) {
                    val deps = second as RoutingDependencies
                    // The shown routes' sessions, each with its taxi suggestion (RoutingFunction 1).
                    val updates = deps.routingSessionProvider.sessions
                    val callable = RoutingFunction(deps, 1)
                    updates.switchMap(CallbackAdapter(0, callable) as io.reactivex.functions.Function<Any?, ObservableSource<Any?>>)
                } else {
                    Observable.just(NoTaxiSuggestion)
                }
            }
            21 -> {
                val station = first as StationId?
                return if (station == null) {
                    // A null station maps to Absent instead of an empty single, so a value is
                    // always emitted.
                    Single.just(None)
                } else {
                    val selection = (second as StationsInfoProvider).infoService.stationDetails(station)
                    val mapper = ActionMapper(2)
                    val mapped = selection.map { mapper(it) as Optional<*> }
                    mapped.toSingle(None)
                }
            }
            22 -> {
                val component = first as MapSchemeComponent
                val items = second as Map<*, *>
                // A disabled component (its ad SDK component not valid) or an empty item map
                // completes at once without reading schemes.
                return if (component.advertComponent.isValid() && !items.isEmpty()) {
                    val schemes = component.schemeComponentStates
                    val predicate = SchemeFunction(14)
                    val filtered = schemes.filter { predicate(it) as Boolean }
                    val firstScheme = filtered.firstElement()
                    val task = SchemeTask(component, 12, items)
                    firstScheme.flatMapCompletable { task(it) as Completable }
                } else {
                    Completable.complete()
                }
            }
            else -> throw AssertionError(kind)
        }
    }
}
