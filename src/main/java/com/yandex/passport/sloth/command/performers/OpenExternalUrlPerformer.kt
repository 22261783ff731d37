/*
 * Decodes the page's JSON payload into link data, posts it to the host as an OpenExternalUrl event
 * and answers OK. A null payload answers invalidMessage.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.OpenExternalUrl
import com.yandex.passport.sloth.command.data.OpenExternalUrlData
import kotlinx.serialization.json.Json
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

/** The page asks to open a link outside the web view; its payload comes as the page wrote it. */
class OpenExternalUrlPerformer(
    private val eventSender: EventSender
) : CommandStep<String?, StatusResult> {
    /**
     * Keys the page sends beyond those OpenExternalUrlData declares are skipped, not treated as a
     * decoding failure.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun execute(input: String?): Either<CommandResult, CommandError> {
        // Malformed or mistyped JSON makes decodeFromString throw rather than return a failure,
        // and nothing here catches it.
        val data = input?.let { json.decodeFromString(OpenExternalUrlData.serializer(), it) }
            ?: return g8.Failure(CommandError.invalidMessage)
        // The url and both flags pass to the host unchanged.
        eventSender.post(OpenExternalUrl(data.url, data.isAuthUrlRequired, data.isWebViewClosed))
        return Success(StatusResult.OK)
    }
}
