/*
 * Answers the magic link params command with the client id, client secret and device id for the
 * request's environment. The environment is converted by name from the params enum to the api
 * Environment enum, and valueOf throws IllegalArgumentException if no constant has that name.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.value.DeviceId
import com.yandex.passport.internal.properties.PassportProperties2 as Properties
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.MapResult
import com.yandex.passport.sloth.data.SlothParams

internal class MagicLinkParamsPerformer(
    private val properties: Properties,
    private val analyticsHelper: AnalyticsHelper,
) : CommandPerformer<Unit> {
    override suspend fun perform(
        params: SlothParams,
        command: Unit,
    ): g8.c_2<CommandResult, CommandError> {
        val credentials = properties.credentialsFor(com.yandex.passport.api.Environment.valueOf(params.environment.name))
        if (credentials == null) {
            // The error becomes a success only if it is itself a command result.
            val error: Any = CommandError.noSecrets
            return if (error is CommandResult) g8.a_2(error) else g8.b_2(error as CommandError)
        }
        return g8.a_2(MapResult(mapOf(
            "clientId" to credentials.clientId,
            "clientSecret" to credentials.clientSecret,
            "deviceId" to analyticsHelper.getDeviceId()?.let(::DeviceId)
        )))
    }
}
