package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.MapResult
import g8.Either
import g8.Success

/**
 * The page's isWebAuthNAvailable, answered as the router's [RequestPerformer] answers it (which
 * input-less command it stands for is a guess; its frame `PerformerDispatchContinuation` re-enters its
 * `dispatch`, which takes no input).
 */
internal class LoginPerformer(private val availability: RequestPerformer) {
    suspend fun dispatch(): Either<CommandResult, CommandError> =
        Success(MapResult(mapOf("isAvailable" to availability.isAvailable())))
}
