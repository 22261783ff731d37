package com.yandex.passport.internal.ui.challenge.delete

/** Sets the delete challenge screen's result ([DeleteState.result]). */
data class CommandEntry(val result: DeleteAction?) : ChallengeDeleteMarker
