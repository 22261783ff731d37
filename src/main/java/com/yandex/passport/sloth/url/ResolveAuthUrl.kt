/*
 * Resolves the auth URL by casting params to SlothFullData and passing it whole to resolveAuth;
 * any other params type throws ClassCastException.
 */
package com.yandex.passport.sloth.url

import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.sloth.data.SlothDataBase
import com.yandex.passport.sloth.data.SlothFullData

class ResolveAuthUrl(
    private val resolver: InitialUrlProvider,
    private val params: SlothDataBase
) {

    suspend operator fun invoke(): UrlHolder {
        val fullData = params as SlothFullData
        return resolver.resolveAuth(fullData)
    }
}
