package com.yandex.passport.sloth.url

import android.net.Uri
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.sloth.data.SlothDataBase

/**
 * The page that a web sign-in session opens first: the web sign-in's page on the base url of the
 * session's [environment], with the flow that the session's data names ([SlothDataBase.context]) as
 * its `mode`.
 */
class InitialUrlProvider(
    private val environment: Environment,
    private val baseUrlProvider: BaseUrlProvider,
) {
    suspend fun getInitialUrl(data: SlothDataBase): UrlHolder {
        val base = Uri.parse(baseUrlProvider.getBaseUrl(environment))
        return UrlHolder.parse(
            base.buildUpon()
                .appendEncodedPath(PAGE)
                .appendQueryParameter("mode", data.context.name.lowercase())
                .build()
        )
    }

    private companion object {
        const val PAGE = "am"
    }
}
