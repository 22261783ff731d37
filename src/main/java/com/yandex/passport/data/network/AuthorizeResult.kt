/*
 * Holds an authorization outcome: user info, an optional completion response, an untyped members
 * list and the x-token client id and reset flag.
 */
package com.yandex.passport.data.network

import com.yandex.passport.data.models.UserInfo
import com.yandex.passport.data.network.CompletionResponse as SlothWish

data class AuthorizeResult(
        val userInfoData: UserInfo,
        val completeStatus: SlothWish?,
        val members: List<Any?>,
        val xTokenClientId: String?,
        val xTokenNeedReset: Boolean
) {
    /**
     * Output begins with "Result(" rather than the class name.
     */
    override fun toString(): String =
        "Result(userInfoData=$userInfoData, completeStatus=$completeStatus, members=$members, " +
                "xTokenClientId=$xTokenClientId, xTokenNeedReset=$xTokenNeedReset)"
}
