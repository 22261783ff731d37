package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.sloth.CanceledEvent
import com.yandex.passport.sloth.FinishAccountDeletionEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 takes the session's results to the view model: the page deleted the account (passed), the
 * user cancelled, or the session failed (R8 merged the delete screen's collectors of its web
 * session into one class with a kind). Kinds 1 and 2 (the session's wishes
 * and web view commands) are for the web screen that shows the page; the view model has no use for them.
 */
internal class DeleteChallengeAction(
    private val owner: DeleteForeverViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind != 0) return
        when (value) {
            is FinishAccountDeletionEvent -> owner.processAction(DeleteForeverState.Succeeded)
            is CanceledEvent -> owner.processAction(DeleteForeverState.Cancelled)
            is Throwable -> owner.processAction(DeleteForeverState.Failure(value))
        }
    }
}
