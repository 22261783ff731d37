package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.entities.Code
import com.yandex.passport.internal.methods.GetChildCodeByUidParentMethod
import com.yandex.passport.internal.usecase.ChildLinkParams
import com.yandex.passport.internal.usecase.GetChildCodeUseCase
import converters.toCommonUid

/** The child code use case run for its method (the call its performer makes): its code, or what it failed with thrown. */
internal suspend fun GetChildCodeUseCase.run(method: GetChildCodeByUidParentMethod): Code =
    runOnDispatcher(
        ChildLinkParams(toCommonUid(method.childUid), toCommonUid(method.parentUid), method.credentialsProvider)
    ).getOrThrow()
