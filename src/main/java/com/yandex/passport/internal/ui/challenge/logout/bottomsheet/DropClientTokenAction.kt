/*
 * Turns the DropClientToken event into a call to onAction with LogoutBehaviour.DROP_CLIENT_TOKEN.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour

class DropClientTokenAction(
    val onAction: (LogoutBehaviour) -> Unit,
) : suspend (EventReporter) -> Unit {

    override suspend fun invoke(event: EventReporter) {
        when (event) {
            EventReporter.DropClientToken -> onAction(LogoutBehaviour.DROP_CLIENT_TOKEN)
        }
    }
}
