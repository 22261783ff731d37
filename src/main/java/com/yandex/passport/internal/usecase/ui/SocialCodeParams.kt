/*
 * Holds the environment, mailish social task id and social code that FetchAndSaveAccountUseCase
 * needs to fetch and save an account.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.api.SocialCode
import com.yandex.passport.common.core.Environment

data class SocialCodeParams(
    val environment: Environment,
    val socialTaskId: String,
    val socialCode: SocialCode,
) {
    override fun toString(): String =
        "Params(environment=$environment, socialTaskId=$socialTaskId, socialCode=$socialCode)"
}
