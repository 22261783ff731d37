package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/** The payload of a menu item's click: the item's [command], which the menu's screen answers. */
@Serializable
class CommandPayloadData(val command: String)
