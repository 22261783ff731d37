package com.yandex.passport.internal.sloth.performers

import android.content.Context
import android.content.pm.PackageManager
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.MapResult
import com.yandex.passport.sloth.data.SlothParams
import g8.Either
import g8.Success

/**
 * Answers the page's isWebAuthNAvailable: web authentication needs the platform's FIDO2 client,
 * which Play services provide; it is available where they are installed.
 */
internal class RequestPerformer(private val context: Context) : CommandPerformer<Unit> {
    override suspend fun perform(params: SlothParams, command: Unit): Either<CommandResult, CommandError> =
        Success(MapResult(mapOf("isAvailable" to isAvailable())))

    fun isAvailable(): Boolean = try {
        context.packageManager.getPackageInfo(PLAY_SERVICES, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private companion object {
        const val PLAY_SERVICES = "com.google.android.gms"
    }
}
