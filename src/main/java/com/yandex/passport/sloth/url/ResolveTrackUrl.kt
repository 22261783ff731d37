/*
 * Resolves the track URL for uri with the uid read from params, which must be SlothTimeData or the
 * cast throws; unlike the account and credentials lookups, the result is never null.
 */
package com.yandex.passport.sloth.url

import android.net.Uri
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.sloth.data.SlothDataBase
import com.yandex.passport.sloth.data.SlothTimeData

class ResolveTrackUrl(
    private val uri: Uri,
    private val params: SlothDataBase,
    private val resolver: InitialUrlProvider
) {

    suspend operator fun invoke(): UrlHolder {
        val uid = (params as SlothTimeData).uid
        return resolver.resolveTrack(uri, uid)
    }
}
