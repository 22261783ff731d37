package com.yandex.passport.internal.ui.bouncer.chooser

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.usecase.ui.AccountSnapshotParams

/**
 * The account chooser's step for a master ([masterUid]): the family account the store's use case finds
 * for it (a child first, else the first member) is the chooser's selected master
 * ([SelectedMasterUidAction]); a master with none selects nothing; a failure is the chooser's
 * [ErrorAction] (its frame [ChooserContinuation] re-enters [resume]). What runs it and with which
 * master is unknown (guesses); nothing makes it yet.
 */
internal class RouteItem(private val storeFactory: ChooserStoreFactory) {

    suspend fun resume(masterUid: Uid?): ChooserAction? {
        val result = storeFactory.findMasterUidAccountUseCase(AccountSnapshotParams(checkNotNull(masterUid)))
        return result.fold({ account -> account?.let { SelectedMasterUidAction(it.uid) } }, { ErrorAction(it) })
    }
}
