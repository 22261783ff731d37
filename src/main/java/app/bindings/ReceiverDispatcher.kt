/*
 * Packs many bound method references into one Function1 class. The constructor fixes a bound
 * receiver and a dispatchId, and invoke runs the body for that id, casting the receiver and the
 * argument to the types that body expects. Ids 0 to 13 act on presenter, registry, view model or
 * config receivers, and most of them return lazy Rx Completables or Singles whose work runs only
 * once the caller subscribes. Ids 14 to 16 read a string preference by key, ids 17 to 26 check or
 * parse an okhttp Response, and ids 27 and 28 end an EsiaBindActivity's flow.
 */
package app.bindings

import android.content.Intent
import android.text.TextUtils
import app.utils.ContextUtils
import com.yandex.passport.api.AccountType
import com.yandex.passport.common.exception.InvalidTokenException as UnauthorizedException
import com.yandex.passport.common.time.TimeUtils
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.data.models.UserInfo
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.internal.network.ResponseParser
import com.yandex.passport.internal.network.response.AuthMethod
import com.yandex.passport.internal.network.response.ChallengeResponse
import com.yandex.passport.internal.network.response.TokenInfo
import com.yandex.passport.internal.network.response.UserInfoResponse
import com.yandex.passport.internal.network.response.code
import com.yandex.passport.internal.network.response.value
import com.yandex.passport.internal.network.uid
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.ReportEvent
import com.yandex.passport.internal.report.ReportTransformer
import com.yandex.passport.internal.report.reporters.QueryHost as ReportStatus
import com.yandex.passport.internal.social.esia.EsiaBindActivity
import com.yandex.passport.internal.social.esia.EsiaCancelled
import com.yandex.passport.internal.social.esia.EsiaResult
import com.yandex.passport.internal.social.esia.EsiaSuccess
import com.yandex.passport.internal.social.esia.onError
import kotlinx.serialization.json.Json
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import com.yandex.passport.internal.flags.experiments.ExperimentsCurrentSession
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage
import app.ad.screen.DispatchTask
import app.card.CardMode
import app.card.RoutesListResult
import app.state.StateHolder
import app.card.RoutesListViewModel
import app.config2.ConfigHolder
import app.dispatch4.DeferredAction
import app.items.AlertItem
import app.items.TransitGroup
import app.items.RouteItem
import app.metro.scheme2.ServiceStationIds
import app.metro.scheme2.ServiceStationInfo
import app.parcel.states.LabelKind
import app.reactive.MultiCaseFunction
import app.routing.ActiveRouteSession
import app.routing.RouteSession
import app.routing.SchemeStateUpdater
import app.scheme2.AppState
import com.gojuno.koptional.Some
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import app.scheme2.SchemeFeature
import promo.banner.AdsBannerItem2
import routedetails.RouteContentState
import app.listeners.ItemListener
import app.listeners.ItemRegistry
import com.yandex.passport.internal.serialization.EnvironmentUidParser
import routedetails.RouteDetailsItem
import ru.yandex.metro.route.ui.details.CardPosition

// Bound function references; dispatchId selects the target.
class ReceiverDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchId: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Each branch casts the receiver and arg to fixed types, so a wrong pairing with dispatchId
     * throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (dispatchId) {
        // The route details presenter's references: a ride's stops group, the card's position, a
        // tapped station.
        0 -> (this.receiver as RoutePresenter).toggleGroupExpand(arg as TransitGroup)
        1 -> (this.receiver as RoutePresenter).changeCardPosition(arg as CardPosition)
        2 -> (this.receiver as RoutePresenter).openStationInfo(arg as ServiceStationInfo)
        // An item listener added to its registry.
        3 -> (this.receiver as ItemRegistry).let { registry ->
            registry.listeners.add(arg as ItemListener)
            // MutableList.add returns a Boolean, so Unit is returned in its place and this branch
            // yields the same type as the other side-effect branches.
            Unit
        }
        // The current routing session's ad banner was shown (MultiCaseFunction 16 reports it).
        4 -> (this.receiver as RoutesListViewModel).let { vm ->
            vm.routingSessionProvider.sessions.ofType(ActiveRouteSession::class.java).firstElement()
                .flatMapCompletable { MultiCaseFunction(16, arg as AdsBannerItem2)(it) as CompletableSource }
        }
        // The DeferredAction is built now, but Completable.fromAction only runs it on each
        // subscription, so nothing happens until the returned Completable is subscribed.
        5 -> (this.receiver as RoutesListViewModel).let { outer ->
            Completable.fromAction(
                DeferredAction(
                    arg as AdsBannerItem2,
                    23,
                    outer
                )
            )
        }
        // An end cleared in the card's From/To bar leaves no route: the routes card closes.
        6 -> (this.receiver as RoutesListViewModel).let { vm ->
            (vm.scrollHelper.target as SchemeFeature).updateState { SchemeStateUpdater(arg as LabelKind, 0)(this) as AppState }
                .andThen(Completable.fromAction { vm.navigator.goBack() })
        }
        // A ride's stops group expands or collapses in each route's details that shows it.
        7 -> (this.receiver as RoutesListViewModel).let { vm ->
            val group = arg as TransitGroup
            // The state change waits for subscription, and it runs again on every subscription.
            Completable.fromAction {
                vm.updateState { state ->
                    if (state !is RoutesListResult) {
                        // Any state other than a loaded route list is returned unchanged, so a
                        // toggle that arrives while loading or after an error is dropped.
                        state
                    } else {
                        state.copy(items = state.items.map { item ->
                            val parts = item.routeDetails.routeSectionAndItem
                            // toggleGroup is expected to hand back the very same instance when the
                            // group is not in these parts, and the identity check below depends on
                            // that.
                            val toggled = StateHolder.toggleGroup(parts, group)
                            // Only items whose parts really changed are copied with
                            // animationChange set. With three routes where only the second shows
                            // the group, the first and third keep their instances and only the
                            // second animates.
                            if (toggled === parts) item else item.copy(routeDetails = RouteDetailsItem(toggled), animationChange = true)
                        })
                    }
                }
            }
        }
        // Builds a station pick from a tapped station's info: the id is worked out once, at invoke
        // time, and the same id goes to both steps.
        8 -> (this.receiver as RoutesListViewModel).let { outer ->
            val id = ServiceStationIds.getId(arg as ServiceStationInfo)
            // andThen orders the steps, so the DeferredAction only runs after pickStation
            // completes, and it never runs if the pick fails.
            outer.stationPickUseCase.pickStation(id).andThen(Completable.fromAction(DeferredAction(outer, 21, id)))
        }
        // As with the banner branch, the alert action is wrapped so that it only runs on
        // subscription.
        9 -> (this.receiver as RoutesListViewModel).let { outer ->
            Completable.fromAction(
                DeferredAction(
                    outer,
                    22,
                    arg as AlertItem
                )
            )
        }
        // Maps the card's mode to content visibility; the result is whatever updateItemsVisibility
        // returns.
        10 -> (this.receiver as RoutesListViewModel).let { vm ->
            when (arg as CardMode) {
                CardMode.PREVIEW -> vm.updateItemsVisibility(RouteContentState.PREVIEW_VISIBLE, false)
                CardMode.DETAILS -> vm.updateItemsVisibility(RouteContentState.DETAILS_VISIBLE, false)
                // DETAILS and DETAILS_FORCED both show DETAILS_VISIBLE and differ only in the
                // flag, which is true only for the forced mode.
                CardMode.DETAILS_FORCED -> vm.updateItemsVisibility(RouteContentState.DETAILS_VISIBLE, true)
            }
        }
        // The route paged to becomes the selected one, in the card and on the scheme.
        11 -> {
            // Any Number is accepted and truncated by toInt, so a Long index of 2 selects item 2.
            val index = (arg as Number).toInt()
            (this.receiver as RoutesListViewModel).let { vm ->
                Completable.defer {
                    // defer makes the lookup read the state at subscription time, not at invoke
                    // time, so a list that loads in between is seen.
                    val route = (vm.currentState as? RoutesListResult)?.items?.getOrNull(index)?.routeItem?.rawRouteDetails
                    // An index outside the list, a missing route, or a state that is not a
                    // RoutesListResult all give a Completable that does nothing.
                    if (route == null) {
                        Completable.complete()
                    } else {
                        // The card's selected index is set first. A state that changed type
                        // meanwhile is kept as it is.
                        vm.updateState { (it as? RoutesListResult)?.copy(selectedRoute = index) ?: it }
                        // The scheme state repository's update is the Completable returned, so the
                        // scheme's selected route follows the card's.
                        vm.selectedRouteUseCase.schemeStateRepo.updateState { copy(selectedRoute = Some(route)) }
                    }
                }
            }
        }
        // The DispatchTask is made once when invoke runs, and its call() runs again on every
        // subscription through defer.
        12 -> (this.receiver as RoutesListViewModel).let { outer ->
            val task = DispatchTask(outer, 12, arg as RouteItem)
            Completable.defer { task.call() as CompletableSource }
        }
        // Same pattern as the previous branch, but the task yields a Single, so its value reaches
        // the subscriber.
        13 -> (this.receiver as ConfigHolder).let { h ->
            val task = DispatchTask(h, 11, arg as RouteSession)
            Single.defer { task.call() as SingleSource<*> }
        }
        // Missing keys give null, because null is passed as the default to
        // SharedPreferences.getString.
        14 -> (this.receiver as ExperimentsCurrentSession).preferences.getString(
            arg as String,
            null
        )
        15 -> (this.receiver as ExperimentsStorage).preferences.getString(
            arg as String,
            null
        )
        16 -> (this.receiver as ExperimentsHolder).preferences.getString(arg as String, null)
        // Returns Unit when the body's status is "ok". Otherwise an extracted error is only
        // reported, and the first listed error is thrown.
        17 -> {
            // The body is read as a string and parsed here, so a body that is not JSON throws
            // JSONException before any status check.
            val s = (ResponseParser.readBody(arg as Response))
            val body = JSONObject(s)
            if (body.getString("status") != "ok") {
                val err = (ResponseParser.extractError(body))
                if (err != null) {
                    ResponseParser.reportError(err)
                }
                // The cast makes the error list mutable so that one entry can be dropped before
                // the count is checked.
                val errors: MutableList<String>? = ResponseParser.getErrors(body) as MutableList<String>?
                if (errors != null) {
                    // "account.auth_passed" alone does not fail the call
                    errors.remove("account.auth_passed")
                    // A failed status whose only listed error is "account.auth_passed", or that
                    // lists no errors, returns Unit as if it had succeeded.
                    if (errors.size > 0) {
                        throw PassportException(errors[0])
                    }

                }

            }
            Unit
        }
        // Turns a token response into TokenInfo. Listed errors are checked first and are reported
        // with the text "null" before the exception is thrown.
        18 -> {
            val body = (ResponseParser.parseResponse(arg as Response))
            val errors: MutableList<String>? = (ResponseParser.getErrors(body))
            val reporter = ((this.receiver as ResponseParser)).reporter
            if (errors != null && errors.size > 0) {
                (reporter.reportUidAndText((errors[0]), "null"))
                // "invalid_grant" gets the dedicated unauthorized exception so callers can tell a
                // rejected grant from other failures.
                if (errors[0].equals("invalid_grant")) {
                    throw UnauthorizedException()
                }

                throw PassportException((errors[0]))
            }
            // optString yields an empty string for a missing uid, and the uid event is reported
            // even then.
            val uid = (body.optString("uid"))
            reporter.reportVarargEvent(
                ReportEvent.uid,
                KeyValueParam((uid), 3)
            )
            val accessToken = (body.optString("access_token"))
            val tokenType = (body.optString("token_type"))
            // A missing expires_in reads as 0 through optLong.
            val expiresIn = (body.optLong("expires_in"))
            // Both access_token and token_type must be non-empty. If either is missing, the code
            // path is tried.
            if (!TextUtils.isEmpty(
                    accessToken
                ) && !TextUtils.isEmpty(
                    tokenType
                )
            ) {
                TokenInfo(
                    accessToken,
                    tokenType,
                    expiresIn
                )
            }
            else {
                val code = (body.optString("code"))
                // With neither a full token pair nor a code, the response is rejected as
                // malformed.
                if (TextUtils.isEmpty(code)) {
                    throw JSONException("access_token or code should be in response")
                }

                TokenInfo((code))
            }

        }
        // Returns true only when no error is extracted and status is "ok". An extracted error
        // takes precedence over the status.
        19 -> {
            val body = (ResponseParser.parseResponse(arg as Response))
            val err = (ResponseParser.extractError(body))
            if (err != null) {
                throw PassportException(err)
            }

            // getString throws JSONException when status is absent, so a body without one never
            // returns true.
            val status = (body.getString("status"))
            if (!TextUtils.equals(status, "ok")) {
                throw PassportException(status)
            }

            true
        }
        // The same error ladder as branch 17, except that every non-"ok" status fails. The first
        // listed error is thrown if present, otherwise the status itself.
        20 -> {
            val s = (ResponseParser.readBody(arg as Response))
            val body = JSONObject(s)
            val status = (body.getString("status"))
            if (!"ok".equals(status)) {
                val err = (ResponseParser.extractError(body))
                if (err != null) {
                    (ResponseParser.reportError(err))
                }

                val errors: MutableList<String>? = (ResponseParser.getErrors(body))
                if (errors != null && errors.size > 0) {
                    throw PassportException((errors[0]))
                }

                throw PassportException(status)
            }
            Unit
        }
        // checkErrors runs first. After it, any non-empty code fails the call, with
        // "AuthorizationRequiredError" turned into the unauthorized exception.
        21 -> {
            val body = (ResponseParser.parseResponse(arg as Response))
            ResponseParser.checkErrors(body)
            val code = (body.optString("code"))
            if (!TextUtils.isEmpty(code)) {
                if (TextUtils.equals(code, "AuthorizationRequiredError")) {
                    throw UnauthorizedException()
                }

                throw PassportException(code)
            }

            val status = (body.getString("status"))
            if (!TextUtils.equals(status, "ok")) {
                throw PassportException(status)
            }

            true
        }
        // Shares branch 20's error ladder, then requires a "jwt" string and an "expires_in" long,
        // both read with throwing getters.
        22 -> {
            val s = (ResponseParser.readBody(arg as Response))
            val body = JSONObject(s)
            val status = (body.getString("status"))
            if (!"ok".equals(status)) {
                val err = (ResponseParser.extractError(body))
                if (err != null) {
                    (ResponseParser.reportError(err))
                }

                val errors: MutableList<String>? = (ResponseParser.getErrors(body))
                if (errors != null && errors.size > 0) {
                    throw PassportException((errors[0]))
                }

                throw PassportException(status)
            }

            val jwtToken = (body.getString("jwt"))
            val expiresIn = (body.getLong("expires_in"))
            JwtToken(jwtToken, expiresIn)
        }
        // request_id, client, client.scopes, already_granted_scopes and requested_scopes are
        // required and throw if absent. title and icon_url become null when missing, and
        // require_user_confirm defaults to false.
        23 -> {
            val body = (ResponseParser.parseResponse(arg as Response))
            ResponseParser.checkErrors(body)
            val requestId = (body.getString("request_id"))
            val requireUserConfirm = (body.optBoolean("require_user_confirm", false))
            val client = (body.getJSONObject("client"))
            val title = (ContextUtils.optStringOrNull("title", client))
            val iconUrl = (ContextUtils.optStringOrNull("icon_url", client))
            val scopes = (ResponseParser.parseScopes((client.getJSONObject("scopes"))))
            val alreadyGrantedScopes = (ResponseParser.parseScopes((body.getJSONObject("already_granted_scopes"))))
            val requestedScopes = (ResponseParser.parseScopes((body.getJSONObject("requested_scopes"))))
            ChallengeResponse(requestId, title, iconUrl, scopes, requireUserConfirm, alreadyGrantedScopes, requestedScopes)
        }
        // The body is read before the status check, so a failure carries the raw body text in its
        // PassportException.
        24 -> {
            val s = (ResponseParser.readBody(arg as Response))
            val r = arg as Response
            if (!r.isSuccessful) {
                // Only HTTP 401 maps to the unauthorized exception. Every other failure code
                // becomes a PassportException.
                if (r.code == 401) {
                    throw UnauthorizedException()
                }

                throw PassportException(s, 0)
            }

            // On success the whole body string is taken as the JWT, with an expiry of 0.
            JwtToken(s, 0)
        }
        25 -> {
            val r = arg as Response
            // HTTP 304 (Not Modified) returns null, so the caller knows there is no new user info.
            if (r.code == 304) {
                null
            }
            else {
                val body = ResponseParser.readBody(r)
                ResponseParser.checkErrors(JSONObject(body))
                // The retrieval time is stored in whole seconds as an Int.
                val timeStampUTC = (System.currentTimeMillis() / 1000L).toInt()
                val etag = r.header("ETag")
                val userInfoSerializer = Json(builderAction = ReportTransformer(24))
                val timestamp = TimeUtils.timeOf(timeStampUTC)
                // The decoded model is copied with the raw body, the ETag header (null when
                // absent) and the retrieval time before mapping.
                UserInfoMapper.toUserInfo(
                    userInfoSerializer.decodeFromString(UserInfo.serializer(), body)
                        .copy(body = body, eTag = etag, retrievalTime = timestamp)
                )

            }

        }
        // Parses an account lookup response. Most fields use opt getters with defaults, so absent
        // ones become false, -1, null or empty.
        26 -> {
            val body = (ResponseParser.parseResponse(arg as Response))
            val trackId = (body.optString("track_id"))
            val canAuthorize = (body.optBoolean("can_authorize"))
            val canRegister = (body.optBoolean("can_register"))
            val primaryAliasType = (body.optInt("primary_alias_type", -1))
            val maskedLogin = (ContextUtils.optStringOrNull("masked_login", body))
            val authMethodsArray = body.optJSONArray("auth_methods")
            val authMethods: ArrayList<AuthMethod> = ArrayList()
            if (authMethodsArray != null) {
                for (i in 0 until authMethodsArray.length()) {
                    val string = authMethodsArray.getString(i)
                    // An auth_methods entry that matches no AuthMethod value is skipped rather
                    // than failing the parse.
                    val authMethod = AuthMethod.values().firstOrNull { it.value == string }
                    if (authMethod != null) {
                        authMethods.add(authMethod)
                    }
                }
            }
            val errors: List<String>? = ResponseParser.getErrors(body)
            val phoneNumber = body.optJSONObject("phone_number")
            // If phone_number is present but has no "international" key, getString throws
            // JSONException. The same holds for secure_phone_number's masked field.
            val phoneNumberInternational = phoneNumber?.getString("international")
            val securePhoneNumber = body.optJSONObject("secure_phone_number")
            val maskedPhoneNumber = securePhoneNumber?.getString("masked_international")
            val accountTypeName = (ContextUtils.optStringOrNull("account_type", body))
            // falls back to the primary alias type when the name is unknown
            val accountType = AccountType.values().firstOrNull { it.value == accountTypeName }
                ?: AccountType.values().firstOrNull { it.code == primaryAliasType }
            // Listed errors are returned inside the response, copied into an ArrayList, instead of
            // being thrown.
            UserInfoResponse(
                canAuthorize,
                canRegister,
                trackId,
                authMethods,
                errors?.let { ArrayList(it) },
                phoneNumberInternational,
                maskedLogin,
                accountType,
                (ContextUtils.optStringOrNull("magic_link_email", body)),
                maskedPhoneNumber
            )
        }
        27 -> {
            val result = (arg as EsiaResult)
            val activity = (this.receiver as EsiaBindActivity)
            // A cancel is only reported. Success sets result code -1, which is Activity.RESULT_OK,
            // with the task id extra, and is then reported.
            when (result) {
                EsiaCancelled -> activity.reporter()
                    .reportResult(activity.uid, ReportStatus.CANCELED, null)
                is EsiaSuccess -> {
                    activity.setResult(-1, Intent().putExtra("EXTRA_TASK_ID", result.taskId))
                    activity.reporter().reportResult(activity.uid, ReportStatus.WRAPPED_TOKEN, null)
                }
            }
            // The activity finishes after either outcome.
            activity.finish()
            Unit
        }
        28 -> {
            // Errors from the same flow are handed to the activity's onError extension.
            val error = ((arg as Throwable))
            val activity = (this.receiver as EsiaBindActivity)
            activity.onError(error)
            Unit
        }
        // Kind 3 (an item registry, which nothing makes) stands in ReceiverDispatcherMerged.kt, out
        // of the build: the program makes kinds 0-2 (route details) and 4-13 (the routes list). The
        // last kind, the sign-in library's environment-and-uid parser, is the default.
        else -> EnvironmentUidParser.parse(arg as String)
    }
}
