package com.yandex.passport.internal.ui.bouncer.model

/** How a sign-in through the bouncer ends: an account, an error, a url to open, or the user's back, retry or dismiss. */
interface BouncerResult
