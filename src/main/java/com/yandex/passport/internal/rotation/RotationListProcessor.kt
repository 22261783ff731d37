package com.yandex.passport.internal.rotation

import com.yandex.passport.common.account.MasterToken

/**
 * The tokens left in quarantine ([QuarantineMasterTokenStore]) rotated again one by one through
 * [controller] (a guess from the frame's list, iterator and entry; no location is kept with an
 * entry, so none is sent), then the tokens still left reported (its frame `RotationListContinuation`
 * names it).
 */
internal class RotationListProcessor(private val controller: RotationController) {

    suspend fun processItems() {
        val items = controller.quarantineStore.invoke()
        for (entry in items) {
            controller.rotate(
                RotationParams(null, MasterToken(entry.masterToken), entry.uid.environment, 0L, entry.clientId, entry.uid),
            )
        }
        controller.reporter.reportRotationStatus(controller.quarantineStore.invoke())
    }
}
