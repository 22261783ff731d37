package com.yandex.passport.internal.ui.challenge.delete

/** How the delete-account challenge runs, such as on the sign-in web page (Sloth). */
interface DeleteMode : DeleteChallengeMarker
