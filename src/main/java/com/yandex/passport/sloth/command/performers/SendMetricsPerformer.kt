package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.SendPerfMetric
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.command.data.SendMetricsData
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

/** The page sends a metric: its name goes to the host, its parameters to the report. */
class SendMetricsPerformer(
    private val eventSender: EventSender
) : CommandStep<SendMetricsData, StatusResult> {

    override suspend fun execute(input: SendMetricsData): Either<CommandResult, CommandError> {
        eventSender.post(SendPerfMetric(input.identifier))
        return Success(StatusResult.OK)
    }
}
