package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/** The item the page picked, handed on as it came. */
@Serializable
data class ItemData(val item: String)
