/*
 * Handles a command carrying an item. It forwards the item to the event sender inside an
 * ItemSelected event and returns StatusResult.OK.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.ItemSelected
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.ItemData
import g8.Either
import g8.Success

public class DataEventPerformer(
    private val eventSender: EventSender
) : CommandStep<ItemData, StatusResult> {

    override suspend fun execute(input: ItemData): Either<CommandResult, CommandError> {
        // Only input.item is passed on. The performer returns no failure branch.
        eventSender.post(ItemSelected(input.item))
        return Success(StatusResult.OK)
    }
}
