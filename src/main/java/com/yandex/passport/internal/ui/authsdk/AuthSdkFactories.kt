package com.yandex.passport.internal.ui.authsdk

import android.content.Context
import android.content.Intent
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.ui.base.UiState

/**
 * Written (in no file; `ModernAccountResult` makes one): a request to open [intent]'s activity for
 * a result under [requestCode].
 */
internal fun UiState(intent: (Context) -> Intent, requestCode: Int): UiState = object : UiState {
    override val requestCode = requestCode

    override fun toIntent(context: Context): Intent = intent(context)
}

/**
 * Written (the analytics reporter has no such member; `TokenSuccessResult` calls it): [account] got
 * its token through the auth SDK screen; where [current], it is reported as the account set.
 */
internal fun EventReporter.updateAccount(account: PassportAccount, current: Boolean) {
    if (current) reportAccountSet(account)
}
