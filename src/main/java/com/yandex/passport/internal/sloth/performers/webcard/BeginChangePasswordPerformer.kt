/*
 * Runs the change password use case for the uid of a web URL push action and emits its Result,
 * wrapped in BeginChangePassword, on the web card flow; it reports OK either way.
 */
package com.yandex.passport.internal.sloth.performers.webcard

import com.yandex.passport.internal.usecase.ui.UiUseCase as ChangePasswordUseCase
import com.yandex.passport.internal.usecase.ui.UidParams
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.WebUrlPushAction
import outcome.CommandOutcome

internal class BeginChangePasswordPerformer(
    private val webCardEventSender: WebCardClient,
    private val changePasswordUseCase: ChangePasswordUseCase,
) : CommandPerformer<Unit> {

    override suspend fun perform(
        params: SlothParams,
        data: Unit,
    ): CommandOutcome {
        val variant = params.data
        // For any other kind of params data, nothing runs and nothing is emitted, yet OK is still
        // returned.
        if (variant is WebUrlPushAction) {
            val uid = variant.uid
            // Failures are carried inside the returned Result, which is passed on as is.
            val actionResult = changePasswordUseCase(UidParams(uid))
            webCardEventSender.flow.emit(BeginChangePassword(actionResult))
        }
        return CommandOutcome(StatusResult.OK)
    }
}
