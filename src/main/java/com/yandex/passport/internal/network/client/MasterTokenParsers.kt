package com.yandex.passport.internal.network.client

import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.account.MasterToken
import okhttp3.Response
import org.json.JSONObject

/**
 * The master token of the answer; an answer without one fails with its errors (the account
 * continuations parse the token endpoint's answer with them).
 */
open class MasterTokenParser internal constructor() : (Response) -> MasterToken {

    override fun invoke(response: Response): MasterToken {
        val json = JSONObject(response.body?.string() ?: "{}")
        val token = json.optString("access_token")
        if (token.isEmpty()) throw ApiFailureException(json.optString("errors", "no token in the answer"))
        return MasterToken(token)
    }
}

object ProviderMasterTokenParser : MasterTokenParser()

object ImapMasterTokenParser : MasterTokenParser()
