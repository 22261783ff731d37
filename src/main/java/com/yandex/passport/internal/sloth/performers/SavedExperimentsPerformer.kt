/*
 * Answers the saved experiments command with a JSON object that holds each current experiment with
 * a non-null value, keyed by the experiment's name.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.flags.experiments.SavedExperimentsProvider
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandJson
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.provide
import com.yandex.passport.sloth.data.SlothParams
import org.json.JSONObject

internal class SavedExperimentsPerformer(
    private val savedExperimentsProvider: SavedExperimentsProvider,
) : CommandPerformer<Unit> {
    override suspend fun perform(params: SlothParams, command: Unit): g8.c_2<CommandResult, CommandError> {
        return g8.a_2(CommandJson.buildJson { with(it as JSONObject) {
            for ((experiment, value) in savedExperimentsProvider.currentExperiments) {
                // Null values are skipped rather than written as JSON null, so those experiments
                // are missing from the object; with no experiments, or only null values, the
                // object is empty.
                if (value == null) continue
                provide(experiment, value)
            }
        } })
    }
}
