package com.yandex.passport.internal.ui.sloth.webcard

import advert.AuditPixelHolder
import com.yandex.mapkit.search.SearchFactory
import io.reactivex.Single

/**
 * The program's lazy initializers that R8 merged under this name; [kind] selects which one runs
 * against [target]. Only the kinds that the program's callers make are here.
 */
class k0_2(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The banner search manager's picture downloader (advert.BannerSearchManager), made once
        // from its search, the map SDK's one instance (SearchFactory's, as the graph hands it on).
        27 -> Single.fromCallable { SearchFactory.getInstance().createBitmapDownloader() }.cache()
        // The ad SDK's audit pixel logger, made once per holder on first use.
        // A lazy holder's (app.dispatch.TypedHolder kind 11) value: what its delegate factory builds.
        26 -> (target as app.dispatch.TypedHolder).createDelegate()
        28 -> (target as AuditPixelHolder).advertComponent.createAuditPixelLogger()
        else -> throw AssertionError(kind)
    }
}
