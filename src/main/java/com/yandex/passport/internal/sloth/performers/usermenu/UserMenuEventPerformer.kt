/*
 * Handles a user menu finish command by emitting a FinishItem, built from the command's item and
 * params, on the event sender's flow, then reports OK.
 */
package com.yandex.passport.internal.sloth.performers.usermenu

import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.UserMenuFinishData
import com.yandex.passport.sloth.data.SlothParams
import outcome.CommandOutcome

internal class UserMenuEventPerformer(
    private val eventSender: UserMenuEventSender,
) : CommandPerformer<UserMenuFinishData> {

    override suspend fun perform(params: SlothParams, data: UserMenuFinishData): CommandOutcome {
        // emit may suspend, so OK is returned only after this call completes.
        eventSender.flow.emit(FinishItem(data.item, data.params))
        return CommandOutcome(StatusResult.OK)
    }
}
