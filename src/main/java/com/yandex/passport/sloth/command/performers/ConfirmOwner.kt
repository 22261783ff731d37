package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.command.data.SetEbsAgeConfirmStateData
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

/** The page sets the age confirmation state. */
class ConfirmOwner(
    private val store: EbsAgeConfirmStore
) : CommandStep<SetEbsAgeConfirmStateData, StatusResult> {

    /** The session graph's form (`usecase/ui/ProviderFactory` kind 3): the state is the one [performer] answers with. */
    constructor(eventSender: EventSender, performer: GetEbsAgeConfirmStatePerformer) : this(performer.store)

    override suspend fun execute(input: SetEbsAgeConfirmStateData): Either<CommandResult, CommandError> {
        store.state = input.state
        return Success(StatusResult.OK)
    }
}
