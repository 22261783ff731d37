package com.yandex.passport.internal.ui.challenge.delete

/** The delete challenge screen's store parts. */
interface DeleteChallengeContract
