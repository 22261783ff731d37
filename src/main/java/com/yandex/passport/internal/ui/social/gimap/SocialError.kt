package com.yandex.passport.internal.ui.social.gimap

import com.yandex.passport.R

/**
 * The mail sign-in's errors that its steps handle themselves, each by the [errorCode] the backend
 * answers with and the text ([messageId]) a step shows for it (`BaseSocialFragment.handleUiEvent`).
 * The constants are those the steps name: the IMAP step's
 * [SMTP_INCOMPLETE_PARAMS] (the outgoing server could not be told from the incoming one: the SMTP
 * step is shown) and the identifier check's [UNKNOWN_ERROR] (`common/DispatchRunnable` kind 2, which
 * names this enum `GimapError` and the code `errorMessage`). The codes are this build's. Both take
 * the steps' own handling (`handleSocialAction`), not the snackbar-only ordinals 7-11 and 13.
 */
enum class SocialError(val errorCode: String, val messageId: Int) {
    SMTP_INCOMPLETE_PARAMS("smtp.incomplete_params", R.string.passport_gimap_err_smtp_incomplete),
    UNKNOWN_ERROR("gimap.unknown_error", R.string.passport_error_unknown);

    /** [errorCode], under the name the identifier check reads. */
    val errorMessage: String get() = errorCode
}

/** The identifier check's name of [SocialError]. */
typealias GimapError = SocialError
