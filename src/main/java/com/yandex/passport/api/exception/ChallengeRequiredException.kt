/*
 * Signals that a challenge is required and names its type, which defaults to DEFAULT.
 */
package com.yandex.passport.api.exception

class ChallengeRequiredException @JvmOverloads internal constructor(
    type: RemoteCommandService = RemoteCommandService.DEFAULT
):PassportException("Challenge required. Challenge type: ${type.name}")
