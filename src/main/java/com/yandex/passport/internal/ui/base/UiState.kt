package com.yandex.passport.internal.ui.base

import android.content.Context
import android.content.Intent

/**
 * A view model's request that its screen open another activity for a result (a social provider's
 * sign-in, the SAML page): the intent to start and the request code that the result comes back
 * under.
 */
interface UiState {
    val requestCode: Int

    fun toIntent(context: Context): Intent
}
