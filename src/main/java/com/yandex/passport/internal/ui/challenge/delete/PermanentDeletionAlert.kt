package com.yandex.passport.internal.ui.challenge.delete

/**
 * Written (in no file; the delete screen shows its alert for this mode): the delete store's mode in
 * which the user is asked to confirm that a phonish account is deleted for good.
 */
object PermanentDeletionAlert : DeleteChallengeMarker
