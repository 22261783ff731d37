package app.di

import io.reactivex.Completable
import route.ad.overtop.AdPlacement

/**
 * The action storing one placement's id from the ad debug link (ActionDispatcher 1): kind 0 the ad
 * SDK's block id (Inline_banner.<placement>.page_id), 1 the map ads' page id
 * (Mapkit_banner.<placement>.page_id).
 */
class AdPageIdFunction(
    val owner: AdDebugStateLinkHandler,
    val placement: AdPlacement,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Completable = when (kind) {
        0 -> owner.adDebugManager.setBlockId(placement, p1 as String)
        else -> owner.adDebugManager.setPageId(placement, p1 as String)
    }
}
