package com.yandex.passport.common.core

import com.yandex.passport.common.network.ApiResult
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.network.core.AccountRequestFactory
import com.yandex.passport.data.network.ErrorResponse
import com.yandex.passport.data.network.RemoteConfig
import com.yandex.passport.data.network.core.RequestExecutor
import com.yandex.passport.internal.stash.StashKey
import okhttp3.Response
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.yandex.passport.api.Theme
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.ui.webview.webcases.WebViewCase
import response.RemoteCommandService

/**
 * R8-merged class of the sign-in data layer chosen by [kind]: the requests take it as their
 * response transformer (the answer decoded) or their result transformer (a decoded answer turned
 * into the value). As a result transformer a success body is the value and an error body is
 * thrown as the library's PassportException. Which kind decodes which answer is set by the
 * request factories that build them, of which only one is here: kind 2 (the remote config request's,
 * `data/network/TransformingApiRequest`) decodes the backend's remote config, no other kind decodes
 * an answer yet.
 */
class IntentFactory(@JvmField val kind: Int) : AccountRequestFactory, RequestExecutor {

    override fun createRequest(response: Response): ApiResult<*, *> = when (kind) {
        1 -> RemoteCommandService(com.yandex.passport.data.network.RegisterPhonishResult.serializer(), ErrorResponse.serializer()).createRequest(response)
        2 -> RemoteCommandService(RemoteConfig.serializer(), ErrorResponse.serializer()).createRequest(response)
        else -> throw UnsupportedOperationException("IntentFactory kind $kind decodes no answer")
    }

    override fun execute(request: Any?, result: ApiResult<*, *>): Any? = when (result) {
        is ApiResult.Ok<*, *> -> result.value
        is ApiResult.Error<*, *> -> throw PassportException(result.error.result.message)
        else -> throw IllegalStateException("Unknown result $result")
    }

    companion object {
        /** The stash key stored under [key] (a stash-cell argument's value); null for none. */
        @JvmStatic
        fun findCell(key: String): StashKey? = StashKey.values().firstOrNull { it.key == key }

        /**
         * The intent that shows a web page case (R8's `common.core.a_2.d`, the web view screen's
         * companion, as `app/events/DispatchTask` calls it; `util/LegalLinkMovementMethod` calls it
         * under this name). A legal page (its address under "url") goes to the platform's viewer; the
         * social cases go to the web view screen, with [environment] and [theme].
         */
        @JvmStatic
        fun createIntent(environment: Environment, context: Context, theme: Theme, webCase: WebViewCase, args: Bundle): Intent = when (webCase) {
            WebViewCase.VIEW_LEGAL -> Intent(Intent.ACTION_VIEW, Uri.parse(args.getString("url")))
            else -> Intent(context, com.yandex.passport.internal.ui.webview.WebViewActivity::class.java)
                .putExtra(com.yandex.passport.internal.ui.webview.WebViewActivity.EXTRA_CASE, webCase.ordinal)
                .putExtra(com.yandex.passport.internal.ui.webview.WebViewActivity.EXTRA_ARGS, args)
                .putExtra(com.yandex.passport.internal.ui.webview.WebViewActivity.EXTRA_ENVIRONMENT, environment)
                .putExtra(com.yandex.passport.internal.ui.webview.WebViewActivity.EXTRA_THEME, theme.ordinal)
        }
    }

    /**
     * The remote config's account manager entries as the account filters that `ConfigRefresher`
     * saves (the merged factory makes this mapper as kind 12); the entries carry no field that any
     * file reads, so each stands as it is.
     */
    internal fun toAccountFilters(configs: List<com.yandex.passport.data.network.AccountManagerConfig>) = configs.toList()
}
