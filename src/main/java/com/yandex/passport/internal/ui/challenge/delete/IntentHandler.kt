package com.yandex.passport.internal.ui.challenge.delete

/** Sets how the delete challenge screen deletes the account ([DeleteState.deleteMode]). */
data class IntentHandler(val deleteMode: DeleteChallengeMarker?) : ChallengeDeleteMarker
