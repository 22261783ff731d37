package biometrics

import com.yandex.passport.data.network.BiometricTrackInitResult

/** Written (no file holds it): a biometric track as its reports name it, by its track id. */
fun describe(result: BiometricTrackInitResult): String = result.trackId
