package com.yandex.passport.internal.sloth.performers.usermenu

import kotlinx.coroutines.channels.SendChannel as ChannelSender
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.MapResult
import org.json.JSONObject

/**
 * Passes a user menu answer to [sender]. [resultType] selects the answer:
 * 0 - a command string, 1 - a map of results, otherwise - a phone number.
 * A missing or blank string is answered with an empty JSON object.
 */
internal class UserMenuResultCallback(
    private val sender: ChannelSender<CommandResult>,
    private val resultType: Int,
) : (Any?) -> Unit {

    override operator fun invoke(result: Any?) {
        when (resultType) {
            0 -> {
                // A non-String result throws ClassCastException here, while null goes to the
                // empty-object branch.
                val command = result as String?
                if (!command.isNullOrBlank()) {
                    sender.trySend(MapResult(mapOf("command" to command)))
                } else {
                    sender.trySend(CommandResult(JSONObject()))
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val results = result as Map<String, Any?>
                sender.trySend(MapResult(results))
            }
            else -> {
                // Any resultType other than 0 or 1 lands here, so an unknown type is treated as a
                // phone number.
                val phoneNumber = result as String?
                if (!phoneNumber.isNullOrBlank()) {
                    sender.trySend(MapResult(mapOf("phoneNumber" to phoneNumber)))
                } else {
                    sender.trySend(CommandResult(JSONObject()))
                }
            }
        }
    }
}
