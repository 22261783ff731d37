package com.yandex.passport.internal.usecase.ui

import android.net.Uri
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.sloth.BaseUrlProvider

/**
 * The web page of a picture push (the web sign-in's fallback, `sloth/url/ResolveFallbackUrl`): the
 * account's backend's `am/push/picture` page with the push's track, variant and language; a push
 * with no track has no page (a failure). The path is this build's.
 */
internal class PicturePushUrlUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val baseUrlProvider: BaseUrlProvider,
) : UseCase<PicturePushUrlParams, UrlHolder>(coroutineDispatchers.io) {

    override suspend fun handleEvent(params: PicturePushUrlParams): UrlHolder {
        val trackId = checkNotNull(params.trackId) { "A picture push without a track" }
        val url = Uri.parse(baseUrlProvider.getBaseUrl(params.uid.environment)).buildUpon()
            .appendEncodedPath("am/push/picture")
            .appendQueryParameter("track_id", trackId)
        params.variant?.let { url.appendQueryParameter("variant", it) }
        params.language?.let { url.appendQueryParameter("lang", it) }
        return UrlHolder(url.build().toString())
    }
}
