package com.yandex.passport.sloth

/** Takes the url that finishes a web sign-in session, for its URL navigator. */
interface FinishProcessor
