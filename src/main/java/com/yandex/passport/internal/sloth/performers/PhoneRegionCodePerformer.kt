/*
 * Answers the phone region code command with the device's region code and mobile country code,
 * both as strings in one map.
 */
package com.yandex.passport.internal.sloth.performers

import android.content.Context
import com.yandex.passport.internal.util.RegionCodeUtils
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.MapResult
import com.yandex.passport.sloth.data.SlothParams
import org.json.JSONObject

internal class PhoneRegionCodePerformer(private val context: Context) : CommandPerformer<Unit> {
    override suspend fun perform(params: SlothParams, command: Unit): g8.c_2<CommandResult, CommandError> {
        // A null region code is sent as an empty string.
        val regionCode = RegionCodeUtils.getRegionCode(context).orEmpty()
        // mcc is an Int from the resource configuration, and it is 0 when undefined;
        // numberToString turns it into text, so 0 becomes "0".
        val mcc = JSONObject.numberToString(context.getResources().getConfiguration().mcc)
        return g8.a_2(MapResult(mapOf(
            "phoneRegionCode" to regionCode,
            "mcc" to mcc
        )))
    }
}
