/*
 * Builds the fallback URL: a picture push URL derived from the action replaces fallbackUri when
 * one is found, and the chosen uri goes to resolveFallback with the action's uid and
 * Origin.PASSPORT.
 */
package com.yandex.passport.sloth.url

import android.net.Uri
import com.yandex.passport.common.core.Origin
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.sloth.data.SlothAction
import com.yandex.passport.sloth.data.SlothDataBase
import com.yandex.passport.internal.sloth.UrlUseCaseDependencies

class ResolveFallbackUrl(
    private val fallbackUri: Uri,
    private val params: SlothDataBase,
    private val owner: InitialUrlProvider
) {

    suspend operator fun invoke(): UrlHolder {
        val dependencies = owner.dependencies as UrlUseCaseDependencies
        val action = params as SlothAction
        // getOrNull turns a failed lookup into null, so a lookup error falls back to fallbackUri
        // instead of propagating.
        val picturePush = dependencies.getPicturePushUrl(action).getOrNull()
        val pictureUri = picturePush?.url?.let {
            Uri.parse(it)
        }
        val uri = pictureUri ?: fallbackUri
        val uid = action.uid
        return owner.resolveFallback(uri, uid, Origin.PASSPORT)
    }
}
