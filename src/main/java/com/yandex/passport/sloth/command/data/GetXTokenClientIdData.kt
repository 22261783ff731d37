/*
 * Holds the login value a command payload carries, which may be null.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable(with = GetXTokenClientIdDataSerializer::class)
public data class GetXTokenClientIdData(
    public val login: String?
)
