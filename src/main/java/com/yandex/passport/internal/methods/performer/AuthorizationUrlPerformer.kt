/*
 * Produces an authorization URL string for a uid and reports analytics around the use case call. A
 * started event goes out first with the uid and the request's analytics extras. Then parameters
 * are built from the uid, current UI language, return URL and URL type, and the use case runs
 * under runBlocking. On success a second event carries the URL's track_id query value, and the URL
 * string is returned. A failed Result is reported with its message and becomes a failure holding
 * the mapped exception.
 */
package com.yandex.passport.internal.methods.performer

import kotlinx.coroutines.runBlocking as blockingResult
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.GetAuthorizationUrlMethod
import com.yandex.passport.internal.report.GetAuthorizationUrlStarted
import com.yandex.passport.internal.report.GetAuthorizationUrlSuccess
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.TrackIdParam
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.reporters.FeatureGatedMapReporter
import com.yandex.passport.internal.usecase.GetAuthorizationUrlParams
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import uids.toUid

internal class AuthorizationUrlPerformer(
    private val getAuthorizationUrl: GetAuthorizationUrlUseCase,
    private val exceptionFactory: com.bumptech.glide.ExceptionMapper,
    private val languageProvider: UiLanguageProvider,
    private val reporter: FeatureGatedMapReporter
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Result<String> {
        val u = method as GetAuthorizationUrlMethod
        val properties = u.properties

        return blockingResult {
            val uid = toUid(properties.uid)

            // The uid param comes first, with the analytics extras appended after it.
            val startedParams = arrayListOf<KeyValueParam>(UidParam(uid.value.toString(), 3))
            FeatureGatedMapReporter.addExtras(startedParams, properties.analyticsParams)
            reporter.report(GetAuthorizationUrlStarted, *startedParams.toTypedArray())

            val parameters = GetAuthorizationUrlParams(
                uid,
                languageProvider.get(),
                UrlHolder(properties.returnUrl),
                properties.urlType,
                analyticsParams = properties.analyticsParams
            )

            // map transforms only a successful Result, so the success event fires only when a URL
            // came back, and the caller receives its string form.
            getAuthorizationUrl.runOnDispatcher(parameters).map { url ->
                val successParams = arrayListOf<KeyValueParam>(
                    UidParam(uid.value.toString(), 3),
                    TrackIdParam(url.getQueryParameter("track_id"), 14)
                )
                FeatureGatedMapReporter.addExtras(successParams, properties.analyticsParams)
                reporter.report(GetAuthorizationUrlSuccess, *successParams.toTypedArray())
                url.urlString
            }
        }.recoverCatching { throwable ->
            reporter.reportWithUidAndExtras(
                throwable.message.toString(),
                properties.uid.value.toString(),
                properties.analyticsParams
            )
            // Only a failed Result from the use case reaches here; recoverCatching turns the
            // thrown mapped exception into the returned failure instead of letting it propagate.
            throw exceptionFactory.map(throwable)
        }
    }
}
