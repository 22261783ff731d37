/*
 * Builds a BackendClient whose only environment, PRODUCTION, maps to the given URL, then gives its
 * sms-code sign-in parser a hand-made OkHttp response, so no request is sent. The parser reads the
 * JSON body and splits it into the returned bundle's parts. The account gets the x_token value,
 * the uid gets the numeric uid, and the user info gets the access_token value together with the
 * client id passed to the parser.
 */
package com.yandex.passport.internal.network.client

import app.rx.BackendUrlProvider
import com.yandex.passport.common.Clock
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.common.PassportAppInfo
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.T6_2
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sign-in by an sms code's answer, split as `PhoneAuthHelper` parses it (its refusal: `PhoneAuthHelperStartTest`). */
@RunWith(RobolectricTestRunner::class)
class SmsCodeAuthResponseTest {

    /**
     * Each call builds a fresh client. The URL passed in only fills the PRODUCTION entry of the
     * URL dispatcher.
     */
    private fun client(url: String): BackendClient {
        val context = RuntimeEnvironment.getApplication()
        val properties = PassportProperties2(emptyMap(), null)
        val reporter = EventReporter(NoSink)
        // Reports from the parser and the backend reporter go to NoSink.
        return BackendClient(
            OkHttpClient(), BackendUrlProvider(21, Environment.PRODUCTION, BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to url))), false),
            ClientCredentials("id", "secret"),
            BackendParser(AnalyticsTrackerWrapper(T6_2.b(context)), Clock(), PlaceReporter(reporter, FeatureFlags(FlagRepository()))),
            BackendReporter(SocialFlagReporter(reporter, FeatureFlags(FlagRepository()))), AnalyticsHelper(context),
            ContextUtils(UiLanguageProvider(context, LocaleHelper(properties))), PassportAppInfo(context, properties),
        )
    }

    @Test
    fun answerSplitsTokensFromUserInfo() {
        // Only x_token, access_token and uid are checked below; status and displayName are present
        // but not asserted.
        val body = """{"status":"ok","x_token":"master","access_token":"client","uid":42,"displayName":"Name"}"""
        // Response.Builder.build() needs a request, protocol, code and message, so the localhost
        // request only fills that need; the parser gets the response object directly.
        val response = Response.Builder().request(Request.Builder().url("http://localhost/").build()).protocol(Protocol.HTTP_1_1)
            .code(200).message("OK").body(body.toResponseBody("application/json".toMediaType())).build()

        // "track-1" and "client-1" are passed alongside the response; only "client-1" is checked
        // below.
        val bundle = client("http://localhost").parseSmsCodeAuthResponse(response, "track-1", "client-1")

        // The account part holds the x_token value "master".
        assertEquals("master", bundle.account.value)
        assertEquals(42L, bundle.uid.value)
        // The user info's value is the access_token "client", and its client id is the one passed
        // to the parser.
        assertEquals("client", bundle.userInfo.value)
        assertEquals("client-1", bundle.userInfo.decryptedClientId)
    }

    /**
     * Drops every report, so reporting has no effect on the parse.
     */
    private object NoSink : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit

        override fun reportLinked(reportName: String, params: java.util.LinkedHashMap<String, String>) = Unit
    }
}
