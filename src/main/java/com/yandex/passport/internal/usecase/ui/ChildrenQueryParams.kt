/*
 * Input for GetChildrenUseCase: the parent name matched in the children table, the environment
 * given to every child Uid, and the account filter.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.entities.AccountFilter

data class ChildrenQueryParams(
    val parentName: String,
    val parentEnvironment: Environment,
    val filter: AccountFilter
) {
    override fun toString(): String =
        "Params(parentName=$parentName, parentEnvironment=$parentEnvironment, filter=$filter)"
}
