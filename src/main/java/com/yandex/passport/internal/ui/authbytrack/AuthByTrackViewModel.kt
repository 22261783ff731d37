/*
 * Holds the forward-track authorize use case, a one-shot event for the authorized account, and an
 * error mapper that authorizeByTrack uses to turn failures into errorEvent values.
 */
package com.yandex.passport.internal.ui.authbytrack

import com.yandex.passport.R
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.ui.base.BaseViewModel2
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.authorize.AuthorizeByForwardTrackUseCase

internal class AuthByTrackViewModel(
    val authorizeUseCase: AuthorizeByForwardTrackUseCase
) : BaseViewModel2() {
    val messageEvent = SingleLiveEvent<MasterAccount>()
    /**
     * Seeded with two error keys, each mapped to a string resource.
     */
    val errorMapper = ActivityEvent().apply {
        messages.put("unknown error", R.string.passport_error_qr_unknown_error)
        messages.put("account.invalid_type", R.string.passport_error_qr_2fa_account)
    }
}
