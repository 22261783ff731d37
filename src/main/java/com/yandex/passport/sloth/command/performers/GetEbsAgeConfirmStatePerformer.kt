package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.command.MapResult
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

/** The page asks for the age confirmation state it set last (none before). */
class GetEbsAgeConfirmStatePerformer(
    internal val store: EbsAgeConfirmStore
) : CommandStep<Unit, StatusResult> {

    /** The session graph's form (`SlothProviderSwitch` id 14): the performer holds the session's state, which [ConfirmOwner] sets. */
    constructor(eventSender: EventSender) : this(EbsAgeConfirmStore())

    override suspend fun execute(input: Unit): Either<CommandResult, CommandError> =
        Success(MapResult(mapOf("state" to store.state)))
}

/** The age confirmation state of the session, as the page set it. */
class EbsAgeConfirmStore {
    @Volatile
    var state: String? = null
}
