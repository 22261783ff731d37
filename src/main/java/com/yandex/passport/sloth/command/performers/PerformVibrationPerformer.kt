/*
 * Plays the page's vibration waveform once on the device's Vibrator and answers OK. Timing and
 * amplitude lists of different lengths answer badTypes, and the device does not vibrate.
 */
package com.yandex.passport.sloth.command.performers

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.yandex.passport.sloth.command.data.PerformVibrationData
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

/** The page asks the device to vibrate in the pattern (and amplitudes) it gives. */
class PerformVibrationPerformer(
    private val context: Context
) : CommandStep<PerformVibrationData, StatusResult> {

    override suspend fun execute(input: PerformVibrationData): Either<CommandResult, CommandError> {
        // createWaveform needs one amplitude per timing. For example, pattern [0, 200] with
        // amplitudes [0] is rejected here instead of throwing inside the platform call.
        if (input.vibrationPattern.size != input.vibrationAmplitude.size) return g8.Failure(CommandError.badTypes)
        val vibrator = context.getSystemService(Vibrator::class.java)
        // A repeat index of -1 plays the waveform once. Where the device has no Vibrator service,
        // the call is skipped and the page still gets OK.
        vibrator?.vibrate(
            VibrationEffect.createWaveform(input.vibrationPattern.toLongArray(), input.vibrationAmplitude.toIntArray(), -1)
        )
        return Success(StatusResult.OK)
    }
}
