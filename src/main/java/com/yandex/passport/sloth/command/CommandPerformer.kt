package com.yandex.passport.sloth.command

import com.yandex.passport.sloth.data.SlothParams
import g8.Either

interface CommandPerformer<I> {
    /**
     * Like CommandStep.execute, but also given the SlothParams to act on.
     */
    suspend fun perform(params: SlothParams, command: I): Either<CommandResult, CommandError>
}
