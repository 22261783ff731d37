package com.yandex.passport.sloth.command

import g8.Either

interface CommandStep<I, O> {
    /**
     * Receives the decoded command data. The continuation carries state across suspension and
     * resumption.
     */
    suspend fun execute(input: I): Either<CommandResult, CommandError>
}
