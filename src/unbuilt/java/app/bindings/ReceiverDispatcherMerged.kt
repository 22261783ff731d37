// ReceiverDispatcher's kinds that are out of the build: 3 (an item registry reference that no
// file makes) and 17 on (the sign-in library's
// response parsers, user info mapper and reporters that R8 merged into this class; its default, the
// environment parser, is in ReceiverDispatcher). They rejoin ReceiverDispatcher with their callers (README).
package app.bindings
import android.content.Intent
import android.text.TextUtils
import app.actions.IntAction
import app.ad.screen.DispatchTask
import app.card.CardMode
import app.card.CleanupAction
import app.card.RoutesListViewModel
import app.card.RxLambdaAdapter
import app.config2.ConfigHolder
import app.deferred.LazyAction
import app.deferred.Transformer
import app.dispatch4.DeferredAction
import app.dispatch4.ObjectWrapper
import app.http.Response
import app.items.ItemHeader
import app.items.ItemSection
import app.items.RouteItem
import app.listeners.ItemListener
import app.listeners.ItemRegistry
import app.metro.scheme2.RecyclerSetup
import app.metro.scheme2.ServiceStationInfo
import app.operators.FlowCombiner
import app.parcel.states.LabelKind
import app.reactive.MultiCaseFunction
import app.routing.ActiveRouteSession
import app.routing.RoutingEvent
import app.routing.SchemeStateUpdater
import app.rx.RxAdapter
import app.scheme2.SchemeFeature
import app.specialinfo.SpecialInfoAction
import app.streams.CombinedSource
import app.streams.ObservableResult
import app.support.Functions
import app.utils.ContextUtils
import com.yandex.passport.common.exception.UnauthorizedException
import com.yandex.passport.common.time.TimeUtils
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.data.models.UserInfo
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.internal.network.ResponseParser
import com.yandex.passport.internal.network.response.AccountType
import com.yandex.passport.internal.network.response.AuthMethod
import com.yandex.passport.internal.network.response.ChallengeResponse
import com.yandex.passport.internal.network.response.TokenInfo
import com.yandex.passport.internal.network.response.UserInfoResponse
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.ReportEvent
import com.yandex.passport.internal.report.ReportTransformer
import com.yandex.passport.internal.report.reporters.ReportStatus
import com.yandex.passport.internal.social.esia.EsiaBindActivity
import com.yandex.passport.internal.social.esia.EsiaCancelled
import com.yandex.passport.internal.social.esia.EsiaResult
import com.yandex.passport.internal.social.esia.EsiaSuccess
import metro.surface.AccountSpec
import org.json.JSONException
import org.json.JSONObject
import promo.banner.AdsBannerItem
import routedetails.RouteContentState

internal fun ReceiverDispatcher.outOfBuildKind(arg: Any?): Any? = when (dispatchId) {
        3 -> (this.receiver as ItemRegistry).let { registry ->
            registry.listeners.add(arg as ItemListener)
            Unit
        }
        // A non-"ok" status alone does not throw. Only errors left after the removal below fail
        // the call, so a non-ok body with no errors returns Unit.
        17 -> {
            val s = (ResponseParser.readBody(arg as Response))
            val body = JSONObject(s)
            if (body.getString("status") != "ok") {
                val err = (ResponseParser.extractError(body))
                if (err != null) {
                    ResponseParser.reportError(err)
                }
                val errors: MutableList<String>? = ResponseParser.getErrors(body) as MutableList<String>?
                if (errors != null) {
                    // "account.auth_passed" alone does not fail the call
                    errors.remove("account.auth_passed")
                    if (errors.size > 0) {
                        throw PassportException(errors[0])
                    }

                }

            }
            Unit
        }
        18 -> {
            val body = (ResponseParser.parseResponse(arg as Response))
            val errors: MutableList<String>? = (ResponseParser.getErrors(body))
            val reporter = ((this.receiver as ResponseParser)).reporter
            // Only the first error is reported and thrown. "invalid_grant" becomes
            // UnauthorizedException and every other error becomes PassportException.
            if (errors != null && errors.size > 0) {
                (reporter.reportUidAndText((errors[0]), "null"))
                if (errors[0].equals("invalid_grant")) {
                    throw UnauthorizedException()
                }

                throw PassportException((errors[0]))
            }
            val uid = (body.optString("uid"))
            reporter.reportEvent(
                ReportEvent.uid,
                KeyValueParam((uid), 3)
            )
            val accessToken = (body.optString("access_token"))
            val tokenType = (body.optString("token_type"))
            // A missing expires_in reads as 0.
            val expiresIn = (body.optLong("expires_in"))
            // optString gives "" for a missing key, so isEmpty covers absence. Both access_token
            // and token_type are needed; if either is missing the body must carry a code instead.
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
                if (TextUtils.isEmpty(code)) {
                    // Fails only when the body carries neither a usable token pair nor a code.
                    throw JSONException("access_token or code should be in response")
                }

                TokenInfo((code))
            }

        }
        19 -> {
            val body = (ResponseParser.parseResponse(arg as Response))
            // The error check comes first, so a body carrying an error throws its message even
            // when status is "ok".
            val err = (ResponseParser.extractError(body))
            if (err != null) {
                throw PassportException(err)
            }

            val status = (body.getString("status"))
            if (!TextUtils.equals(status, "ok")) {
                throw PassportException(status)
            }

            true
        }
        // Unlike case 17, any non-"ok" status throws: with the first listed error when present,
        // otherwise with the status string itself.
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
        21 -> {
            val body = (ResponseParser.parseResponse(arg as Response))
            ResponseParser.checkErrors(body)
            val code = (body.optString("code"))
            // Any non-empty code fails the call whatever the status is.
            // "AuthorizationRequiredError" is the one code that maps to UnauthorizedException.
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
        // Failure handling is the same as case 20. On success getString and getLong throw
        // JSONException if jwt or expires_in is absent.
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
        23 -> {
            val body = (ResponseParser.parseResponse(arg as Response))
            ResponseParser.checkErrors(body)
            // request_id, client, client scopes, already_granted_scopes and requested_scopes are
            // required. title and icon_url may be null, and require_user_confirm defaults to
            // false.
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
        24 -> {
            // The body is read before the success check so its text becomes the exception message.
            // On success the raw body is the token, not JSON.
            val s = (ResponseParser.readBody(arg as Response))
            val r = arg as Response
            if (!r.isSuccessful()) {
                // 401 maps to UnauthorizedException; any other failure code becomes
                // PassportException.
                if (r.code == 401) {
                    throw UnauthorizedException()
                }

                throw PassportException(s, 0)
            }

            JwtToken(s, 0)
        }
        25 -> {
            val r = arg as Response
            // 304 yields null and the body is never read or checked.
            if (r.code == 304) {
                null
            }
            else {
                val body = ResponseParser.readBody(r)
                ResponseParser.checkErrors(JSONObject(body))
                // Whole seconds since the epoch, truncated to Int. For example, 1,700,000,000,123
                // ms becomes 1,700,000,000.
                val timeStampUTC = (System.currentTimeMillis() / 1000L).toInt()
                val etag = Response.header("ETag", r)
                val userInfoSerializer = AccountSpec.createConverter(ReportTransformer(24))
                val timestamp = TimeUtils.timestamp(0, timeStampUTC, 0, 11)
                UserInfoMapper.toUserInfo(UserInfo.create(
                    userInfoSerializer.decode(body, UserInfo.serializer()),
                    body, etag, timestamp
                ))

            }

        }
        26 -> {
            val body = (ResponseParser.parseResponse(arg as Response))
            val trackId = (body.optString("track_id"))
            val canAuthorize = (body.optBoolean("can_authorize"))
            val canRegister = (body.optBoolean("can_register"))
            // -1 is the default when primary_alias_type is absent.
            val primaryAliasType = (body.optInt("primary_alias_type", -1))
            val maskedLogin = (ContextUtils.optStringOrNull("masked_login", body))
            val authMethodsArray = body.optJSONArray("auth_methods")
            val authMethods: MutableList<AuthMethod> = ArrayList()
            if (authMethodsArray != null) {
                for (i in 0 until authMethodsArray.length()) {
                    val string = authMethodsArray.getString(i)
                    // Unrecognised auth method strings are dropped without error, and the known
                    // ones keep their response order.
                    val authMethod = AuthMethod.values().firstOrNull { it.value == string }
                    if (authMethod != null) {
                        authMethods.add(authMethod)
                    }
                }
            }
            val errors: List<String>? = ResponseParser.getErrors(body)
            val phoneNumber = body.optJSONObject("phone_number")
            // If phone_number is present without "international", getString throws. The same
            // applies to secure_phone_number without "masked_international".
            val phoneNumberInternational = phoneNumber?.getString("international")
            val securePhoneNumber = body.optJSONObject("secure_phone_number")
            val maskedPhoneNumber = securePhoneNumber?.getString("masked_international")
            val accountTypeName = (ContextUtils.optStringOrNull("account_type", body))
            // falls back to the primary alias type when the name is unknown
            val accountType = AccountType.values().firstOrNull { it.value == accountTypeName }
                ?: AccountType.values().firstOrNull { it.code == primaryAliasType }
            UserInfoResponse(
                canAuthorize,
                canRegister,
                trackId,
                authMethods,
                errors,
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
            // Cancellation sets no result. Only success sets -1 (RESULT_OK) with the task id.
            when (result) {
                EsiaCancelled -> activity.eventReporter()
                    .reportBindResult(activity.reportSource, ReportStatus.CANCELLED, null)
                is EsiaSuccess -> {
                    activity.setResult(-1, Intent().putExtra("EXTRA_TASK_ID", result.taskId))
                    activity.eventReporter().reportBindResult(activity.reportSource, ReportStatus.SUCCESS, null)
                }
            }
            // Runs for both outcomes, after the result and report are set.
            activity.finish()
            Unit
        }
        28 -> {
            // Errors are handed to onError; this branch does not finish the activity.
            val error = ((arg as Throwable))
            val activity = (this.receiver as EsiaBindActivity)
            activity.onError(error)
            Unit
        }
        else -> throw AssertionError(dispatchId)
}
