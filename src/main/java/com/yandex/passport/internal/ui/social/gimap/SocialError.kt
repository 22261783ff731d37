package com.yandex.passport.internal.ui.social.gimap

/**
 * Written (in no file): the mail sign-in's errors that its steps handle themselves, each by the
 * [errorCode] the backend answers with and the text ([messageId]) a step shows for it
 * (`BaseSocialFragment.handleUiEvent`). No built file names a constant, so none is written: every
 * error takes the generic path (network or unknown error).
 */
enum class SocialError(val errorCode: String, val messageId: Int);
