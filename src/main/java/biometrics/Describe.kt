package biometrics

import com.yandex.passport.data.network.BiometricTrackInitResult

/** A biometric track as its reports name it, by its track id. */
fun describe(result: BiometricTrackInitResult): String = result.trackId
