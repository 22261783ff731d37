package com.yandex.passport.internal.helper

import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.storage.PreferenceStorage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The library's state as JSON text: the stored accounts and the current one (the provider's debug
 * method, `LambdaDispatcher` kind 0, builds its answer with it).
 */
class DebugJsonBuilder(
    private val accountProvider: SynchronizedAccountProvider,
    private val preferenceStorage: PreferenceStorage,
) {
    @Throws(JSONException::class)
    fun build(): String {
        val accounts = JSONArray()
        accountProvider.getAccount().getAllAccounts().forEach { account ->
            accounts.put(
                JSONObject()
                    .put("name", account.name)
                    .put("uid", account.uid.value)
                    .put("environment", account.uid.environment.id)
            )
        }
        return JSONObject()
            .put("accounts", accounts)
            .put("current_account_uid", preferenceStorage.currentAccountUid?.value ?: JSONObject.NULL)
            .toString()
    }
}
