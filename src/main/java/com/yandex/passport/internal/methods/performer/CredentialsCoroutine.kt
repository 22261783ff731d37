/*
 * Builds child-link parameters from the method's environment, uid and credentials arguments,
 * converting the first two with toUid, then runs the performer's child-code use case with them and
 * returns whatever it yields.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.GetChildCodeByUidParentMethod
import com.yandex.passport.internal.usecase.ChildLinkParams
import uids.toUid

internal suspend fun credentialsCoroutine(method: GetChildCodeByUidParentMethod, performer: GetChildCodeByUidPerformer): Any? {
    val childUid = toUid(method.environmentArgument.value)
    val parentUid = toUid(method.uidArgument.value)
    val useCase = performer.getChildCodeByUidParentUseCase
    val parameters = ChildLinkParams(
        childUid,
        parentUid,
        method.credentialsArgument.value
    )
    return useCase.runOnDispatcher(parameters)
}
