/*
 * Holds the non-null item string that a command payload carries.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable(with = ItemClickDataSerializer::class)
public data class ItemClickData(
    public val item: String
)
