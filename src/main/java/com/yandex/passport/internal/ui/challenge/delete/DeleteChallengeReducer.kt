/*
 * Implements the MVIKotlin Reducer for the delete challenge, turning each ChallengeDeleteMarker
 * into the next DeleteState.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.arkivanov.mvikotlin.core.store.Reducer as b

class DeleteChallengeReducer : b<DeleteState, ChallengeDeleteMarker>, DeleteChallengeContract {

    /**
     * IntentHandler swaps in its deleteMode and keeps the result, CommandEntry swaps in its result
     * and keeps the mode, and anything else returns the receiver unchanged; for example, (modeA,
     * r) plus IntentHandler(modeB) gives (modeB, r).
     */
    override fun DeleteState.reduce(action: ChallengeDeleteMarker): DeleteState = when (action) {
                is IntentHandler -> DeleteState(action.deleteMode, result)
                is CommandEntry -> DeleteState(deleteMode, action.result)
                else -> this
            }

    companion object {
        @JvmField
        val FIRST: DeleteChallengeReducer = DeleteChallengeReducer()
        @JvmField
        val SECOND: DeleteChallengeReducer = DeleteChallengeReducer()
        @JvmField
        val THIRD: DeleteChallengeReducer = DeleteChallengeReducer()
        @JvmField
        val FOURTH: DeleteChallengeReducer = DeleteChallengeReducer()
        @JvmField
        val FIFTH: DeleteChallengeReducer = DeleteChallengeReducer()
    }
}
