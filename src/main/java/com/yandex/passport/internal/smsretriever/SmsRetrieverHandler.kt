package com.yandex.passport.internal.smsretriever

import android.content.Context
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * The sign-in SMS's code for the web page. The SMS reaches the app through the platform's SMS
 * retriever, which Play services provide; their client (play-services-auth-api-phone) is served by
 * no registry here, so [start] asks for nothing and no code comes: a page that asks for one waits,
 * as on a device where no SMS arrives.
 */
internal class SmsRetrieverHandler(
    private val context: Context,
    val preferenceStorage: PreferenceStorage,
) {
    fun start() = Unit

    /** The code of the last sign-in SMS: none comes here, so it is empty. */
    fun getSmsCode(): String = ""
}
