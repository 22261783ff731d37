/*
 * Authorization result: master token, user info and an optional client token.
 */
package com.yandex.passport.data.models

import com.yandex.passport.common.account.MasterToken

data class AuthorizationResultData(val masterToken: MasterToken, val userInfo: UserInfo, val clientToken: ClientTokenData?)
