/*
 * Serializable vibration payload pairing a list of Long pattern values with a list of Int
 * amplitudes.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class PerformVibrationData(
    val vibrationPattern: List<Long>,
    val vibrationAmplitude: List<Int>
)
