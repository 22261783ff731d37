package com.yandex.passport.internal.ui.challenge.delete

/**
 * The delete store's mode in which the user is asked to confirm that a phonish account is deleted
 * for good (the delete screen shows its alert for this mode).
 */
object PermanentDeletionAlert : DeleteChallengeMarker
