package com.yandex.passport.internal.ui.authsdk

import android.content.Context
import android.content.Intent
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.ui.base.UiState

/**
 * A request to open [intent]'s activity for a result under [requestCode] (`ModernAccountResult`
 * makes one).
 */
internal fun UiState(intent: (Context) -> Intent, requestCode: Int): UiState = object : UiState {
    override val requestCode = requestCode

    override fun toIntent(context: Context): Intent = intent(context)
}

/**
 * [account] got its token through the auth SDK screen; where [current], it is reported as the
 * account set (the analytics reporter has no such member; `TokenSuccessResult` calls it).
 */
internal fun EventReporter.updateAccount(account: PassportAccount, current: Boolean) {
    if (current) reportAccountSet(account)
}
