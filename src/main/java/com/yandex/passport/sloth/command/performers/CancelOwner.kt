/*
 * Turns the page's SAML single sign-on command into a SamlSsoAuth action for the hosting screen,
 * then answers the page with OK.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.SlothAction
import com.yandex.passport.sloth.command.data.SamlSsoAuthData
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

/** The page asks for a single sign-on through the organisation's page at [SamlSsoAuth.authUrl]. */
class CancelOwner(
    private val eventSender: EventSender
) : CommandStep<SamlSsoAuthData, StatusResult> {

    override suspend fun execute(input: SamlSsoAuthData): Either<CommandResult, CommandError> {
        // A payload without an auth url still posts the action, with a null url, and the page
        // still gets OK.
        eventSender.post(SamlSsoAuth(input.authUrl?.url))
        return Success(StatusResult.OK)
    }
}

data class SamlSsoAuth(val authUrl: String?) : SlothAction
