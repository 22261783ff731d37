package com.yandex.passport.sloth.url

import android.net.Uri
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Origin
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.sloth.data.SlothDataBase
import com.yandex.passport.sloth.data.SlothFullData
import com.yandex.passport.sloth.data.SlothMailData
import com.yandex.passport.sloth.data.SlothTimeData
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
    suspend fun getInitialUrl(data: SlothDataBase): UrlHolder {
        val base = Uri.parse(baseUrlProvider.getBaseUrl(environment))
        val page = base.buildUpon()
            .appendEncodedPath(PAGE)
            .appendQueryParameter("mode", data.context.name.lowercase())
            .build()
        return when (data) {
            is WebUrlPushAction -> ResolveAccountUrl(Uri.parse(data.url), data, this)() ?: UrlHolder(data.url)
            is SlothMailData -> ResolveCredentialsUrl(page, data, this)() ?: UrlHolder.parse(page)
            is SlothTimeData -> ResolveTrackUrl(page, data, this)()
            is SlothFullData -> ResolveAuthUrl(this, data)()
            else -> UrlHolder.parse(page)
        }
    }

    /** [uri] with [uid]'s account signed in: the host's authorization url for it, or null where it gives none. */
    suspend fun resolveAccount(uri: Uri, uid: Uid): UrlHolder? =
        dependencies.authorizationUrl(uid, Locale.getDefault(), uri.toString(), null).getOrNull()?.let(::UrlHolder)

    suspend fun resolveCredentials(uri: Uri, uid: Uid): UrlHolder? = resolveAccount(uri, uid)

    /** The page of an account's sign-in completion ([SlothFullData.url]) with that account signed in, or as it is. */
    internal suspend fun resolveAuth(data: SlothFullData): UrlHolder =
        resolveAccount(Uri.parse(data.url), data.uid) ?: UrlHolder(data.url)

    /** As [resolveAccount]; without an authorization url the page opens as it is. */
    suspend fun resolveTrack(uri: Uri, uid: Uid): UrlHolder = resolveAccount(uri, uid) ?: UrlHolder.parse(uri)

    /** A fallback page ([ResolveFallbackUrl]) with the account signed in, or as it is. */
    suspend fun resolveFallback(uri: Uri, uid: Uid, origin: Origin): UrlHolder = resolveTrack(uri, uid)

    private companion object {
        const val PAGE = "am"
    }
}
