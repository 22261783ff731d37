/*
 * Ends the session after the page unbinds the device: the command sends the DeviceUnbinded marker
 * through the session's event sender and answers the page with OK.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.SlothMarker
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

/** The page unbound this device from the account: the session ends with that result. */
class DeviceUnbindedPerformer(
    private val eventSender: EventSender
) : CommandStep<Unit, StatusResult> {

    override suspend fun execute(input: Unit): Either<CommandResult, CommandError> {
        // The marker goes to the sender's reporter, where there is one, before it reaches the
        // screens.
        eventSender.send(DeviceUnbinded)
        return Success(StatusResult.OK)
    }
}

object DeviceUnbinded : SlothMarker
