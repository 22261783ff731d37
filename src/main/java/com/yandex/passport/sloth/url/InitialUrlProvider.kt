package com.yandex.passport.sloth.url

import android.net.Uri
import com.yandex.passport.common.core.AuthorizationContext
import com.yandex.passport.common.core.CompletableMapper
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Origin
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.sloth.data.SlothDataBase
import com.yandex.passport.sloth.data.SlothFullData
import com.yandex.passport.sloth.data.SlothLoginData
import com.yandex.passport.sloth.data.SlothMailData
import com.yandex.passport.sloth.data.SlothTimeData
import com.yandex.passport.sloth.data.SwitchMasterMemberAction
import com.yandex.passport.sloth.data.WebUrlPushAction
import com.yandex.passport.sloth.dependencies.JsDependencies
import java.util.Locale

/**
 * The page that a web sign-in session opens first: the web sign-in's page on the base url of the
 * session's [environment], with the flow that the session's data names ([SlothDataBase.context]) as
 * its `mode`; a push's page and an account's sign-in completion ([SlothFullData]) are their own urls.
 * A flow for an account opens it with that account signed in, where the host gives an authorization
 * url for it ([dependencies]).
 */
class InitialUrlProvider(
    private val environment: Environment,
    private val baseUrlProvider: BaseUrlProvider,
    val dependencies: JsDependencies,
) {
    suspend fun getInitialUrl(data: SlothDataBase): UrlHolder = dataUrl(data)

    /** The page of [data]'s flow, opened as its kind of data asks. */
    suspend fun dataUrl(data: SlothDataBase): UrlHolder {
        val value = buildUrl(data)
        return when (data) {
            is WebUrlPushAction -> ResolveAccountUrl(Uri.parse(data.url), data, this)() ?: UrlHolder(data.url)
            is SlothMailData -> ResolveCredentialsUrl(value, data, this)() ?: UrlHolder.parse(value)
            is SlothTimeData -> ResolveTrackUrl(value, data, this)()
            is SlothFullData -> ResolveAuthUrl(this, data)()
            is SwitchMasterMemberAction -> configUrl(data)
            is SlothLoginData -> sourceUrl(data)
            else -> UrlHolder.parse(value)
        }
    }

    /** The base url of [environment]'s web sign-in pages. */
    suspend fun loadUrl(environment: Environment): String = baseUrlProvider.getBaseUrl(environment)

    /** The web sign-in's page on the session's base url, with [data]'s flow as its `mode`. */
    suspend fun buildUrl(data: SlothDataBase): Uri {
        val uriBuilder = Uri.parse(loadUrl(environment)).buildUpon()
        val innerUriBuilder = uriBuilder.appendEncodedPath(PAGE)
        return innerUriBuilder.appendQueryParameter("mode", data.context.name.lowercase()).build()
    }

    /** [data] with the page of its flow. */
    suspend fun dataPair(data: SlothDataBase): Pair<SlothDataBase, Uri> = data to buildUrl(data)

    /** [data]'s page with [uid]'s account signed in; null without an account or an authorization url. */
    suspend fun builderUrl(data: SlothDataBase, uid: Uid?): UrlHolder? {
        val uri = buildUrl(data)
        return uid?.let { resolveAccount(uri, it) }
    }

    /** [uri] with each pair that has a value as a query parameter. */
    suspend fun queryParams(uri: Uri, vararg pairs: Pair<String, String?>): Uri {
        val builder = uri.buildUpon()
        for ((key, value) in pairs) {
            if (value != null) builder.appendQueryParameter(key, value)
        }
        return builder.build()
    }

    /** The host's authorization url that opens [url] with [uid]'s account signed in; null where it gives none. */
    suspend fun optionalUrl(uid: Uid?, url: String): UrlHolder? =
        dependencies.authorizationUrl(uid, Locale.getDefault(), url, null).getOrNull()?.let(::UrlHolder)

    /** [transform]ed [url] with [uid]'s account signed in; without an authorization url, as it is where [orPlain]. */
    suspend fun nullableUrl(uid: Uid?, url: String, orPlain: Boolean, transform: (String) -> String): UrlHolder? =
        optionalUrl(uid, transform(url)) ?: if (orPlain) UrlHolder(transform(url)) else null

    /** [uri] with [uid]'s account signed in, as [mapper] maps it; without sign-in ([signIn] false), [uri] mapped. */
    suspend fun fetchUrl(uri: Uri, uid: Uid, signIn: Boolean, mapper: CompletableMapper): UrlHolder {
        val url = if (signIn) resolveTrack(uri, uid).url else uri.toString()
        return UrlHolder(mapper.map(url))
    }

    /** The host's authorization url for [uri] and [uid] in [authorizationContext]; its failure is thrown. */
    suspend fun staticUrl4(uri: Uri, uid: Uid, authorizationContext: AuthorizationContext?): UrlHolder =
        UrlHolder(dependencies.authorizationUrl(uid, Locale.getDefault(), uri.toString(), authorizationContext).getOrThrow())

    /** Switching the master account's member: the flow's page with the target account signed in. */
    @JvmName("configUrl")
    internal suspend fun configUrl(action: SwitchMasterMemberAction): UrlHolder {
        val value = buildUrl(action).toString()
        return optionalUrl(action.targetUid, value) ?: UrlHolder(value)
    }

    /** Signing in to an account for a profile: the page on the base url of the account's environment, the account signed in. */
    @JvmName("sourceUrl")
    internal suspend fun sourceUrl(loginData: SlothLoginData): UrlHolder {
        val account = loginData.account
        val text = Uri.parse(loadUrl(account.uid.environment)).buildUpon().appendEncodedPath(PAGE)
            .appendQueryParameter("mode", loginData.context.name.lowercase()).build().toString()
        return optionalUrl(account.uid, text) ?: UrlHolder(text)
    }

    /** [uri] with [uid]'s account signed in: the host's authorization url for it, or null where it gives none. */
    suspend fun resolveAccount(uri: Uri, uid: Uid): UrlHolder? = optionalUrl(uid, uri.toString())

    suspend fun resolveCredentials(uri: Uri, uid: Uid): UrlHolder? = resolveAccount(uri, uid)

    /** The page of an account's sign-in completion ([SlothFullData.url]) with that account signed in, or as it is. */
    internal suspend fun resolveAuth(data: SlothFullData): UrlHolder =
        resolveAccount(Uri.parse(data.url), data.uid) ?: UrlHolder(data.url)

    /** As [resolveAccount]; without an authorization url the page opens as it is. */
    suspend fun resolveTrack(uri: Uri, uid: Uid): UrlHolder = resolveAccount(uri, uid) ?: UrlHolder.parse(uri)

    /** A fallback page ([ResolveFallbackUrl]) with the account signed in, or as it is. */
    suspend fun resolveFallback(uri: Uri, uid: Uid, origin: Origin): UrlHolder = resolveTrack(uri, uid)

    companion object {
        private const val PAGE = "am"

        /** As [staticUrl4], without an authorization context. */
        @JvmStatic
        suspend fun staticUrl5(provider: InitialUrlProvider, uri: Uri, uid: Uid): UrlHolder = provider.staticUrl4(uri, uid, null)
    }
}
