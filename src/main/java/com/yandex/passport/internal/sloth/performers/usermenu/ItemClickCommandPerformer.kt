package com.yandex.passport.internal.sloth.performers.usermenu

import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.data.CommandPayloadData
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.coroutines.channels.Channel
import outcome.CommandOutcome

/**
 * A click on a menu item: hands its command to the menu's screen with a callback, and answers the
 * page with what the screen answers through it (the command to run, or an empty object).
 */
internal class ItemClickCommandPerformer(
    private val eventSender: UserMenuEventSender,
) : CommandPerformer<CommandPayloadData> {

    override suspend fun perform(params: SlothParams, data: CommandPayloadData): CommandOutcome {
        val answer = Channel<CommandResult>(Channel.CONFLATED)
        eventSender.flow.emit(CommandItem(data.command, UserMenuResultCallback(answer, 0)))
        return CommandOutcome(answer.receive())
    }
}
