/*
 * Starts social authentication from a command payload. If no social configuration is present, it
 * returns the unsupportedProvider command error. Otherwise it reports a page-state event through
 * the reporter, posts a SocialConfiguration event to the event sender, and returns success. The
 * report and the post happen in that order.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.ResetPageState
import com.yandex.passport.sloth.SocialConfiguration
import com.yandex.passport.sloth.WebViewCreator
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.SocialAuthData
import com.yandex.passport.sloth.EbsEvent
import g8.Either
import g8.Failure
import g8.Success

public class SocialAuthPerformer(
    private val eventSender: EventSender,
    private val reporter: EbsEvent
) : CommandStep<SocialAuthData, StatusResult> {

    override suspend fun execute(input: SocialAuthData): Either<CommandResult, CommandError> {
        // The unsupportedProvider value is wrapped as Success if it is also a CommandResult and as
        // Failure otherwise, so the Either side follows its type.
        val socialProvider = input.socialConfiguration
            ?: return CommandError.unsupportedProvider.let { if (it is CommandResult) Success(it) else Failure(it) }
        // Reporting happens before the event is posted. The SOCIAL_AUTH_STARTED state carries the
        // chosen configuration under the "socialConfiguration" key.
        reporter.report(
            ResetPageState(
                state = WebViewCreator.SOCIAL_AUTH_STARTED,
                fields = mapOf("socialConfiguration" to socialProvider)
            )
        )
        eventSender.post(SocialConfiguration(socialConfiguration = socialProvider))
        return Success(StatusResult.OK)
    }
}
