/*
 * Sets an account's avatar from an image url. The use case runs on its dispatcher, its nested
 * result is unwrapped to the new avatar's url string, and a failure at either level goes through
 * the exception mapper.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.methods.UpdateAvatarMethod
import com.yandex.passport.internal.usecase.UidUrlParams
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase
import conversion.uidToCore
import kotlinx.coroutines.runBlocking

/** The account's avatar set from the image's url ([UpdateAvatarUseCase]); the new avatar's url comes back (`PerformerSet` names it `updateAvatarPerformer`). */
internal class UpdateAvatarPerformer(
    private val updateAvatarUseCase: UpdateAvatarUseCase,
    private val exceptionMapper: ExceptionMapper,
) : MethodPerformer<UpdateAvatarMethod> {

    override fun perform(method: UpdateAvatarMethod): Result<String> = runBlocking {
        // The use case returns a `Result` holding another `Result`. `mapCatching` calls
        // `getOrThrow` on the inner one, so an inner failure becomes an outer failure that
        // `recoverCatching` then maps.
        updateAvatarUseCase.runOnDispatcher(UidUrlParams(method.uid.uidToCore(), UrlHolder(method.imageUrl)))
            .mapCatching { it.getOrThrow().urlString }
            .recoverCatching { throw exceptionMapper.map(it) }
    }
}
