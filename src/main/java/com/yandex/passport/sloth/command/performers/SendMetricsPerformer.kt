package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.SendPerfMetric
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.Reporter
import com.yandex.passport.sloth.command.data.SendMetricsData
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

/** The page sends a metric: its name goes to the host, the metric with its parameters to the session's [reporter]. */
class SendMetricsPerformer(
    private val eventSender: EventSender,
    private val reporter: Reporter? = null,
) : CommandStep<SendMetricsData, StatusResult> {

    override suspend fun execute(input: SendMetricsData): Either<CommandResult, CommandError> {
        eventSender.post(SendPerfMetric(input.identifier))
        reporter?.report(input)
        return Success(StatusResult.OK)
    }
}
