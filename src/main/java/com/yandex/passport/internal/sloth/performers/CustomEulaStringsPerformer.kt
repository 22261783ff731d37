/*
 * Answers the custom EULA strings command with a JSON object that maps each string key to its text
 * from SlothContext. The keys come from EulaStrings.allowedStrings, narrowed by the keys the
 * command lists, so a command can ask for fewer strings but never for any outside the allowed set.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.sloth.EulaStrings
import com.yandex.passport.internal.sloth.SlothContext
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandJson
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.data.CustomEulaStringsParams
import com.yandex.passport.sloth.command.provide
import com.yandex.passport.sloth.data.SlothParams
import org.json.JSONObject

internal class CustomEulaStringsPerformer(
    private val slothEulaSupport: SlothContext,
) : CommandPerformer<CustomEulaStringsParams> {
    override suspend fun perform(params: SlothParams, command: CustomEulaStringsParams): g8.c_2<CommandResult, CommandError> {
        var usedStrings = EulaStrings.allowedStrings
        // A null list keeps every allowed key, and an empty list leaves none. For example, asking
        // for allowed key A and unknown key X yields only A.
        command.strings?.let {
            usedStrings = it.intersect(usedStrings)
        }
        val texts = CommandJson.buildJson { with(it as JSONObject) {
            for (string in usedStrings) {
                provide(string, slothEulaSupport.getString(string))
            }
        } }
        return g8.a_2(texts)
    }
}
