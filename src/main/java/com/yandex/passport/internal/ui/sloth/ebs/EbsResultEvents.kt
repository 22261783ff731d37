package com.yandex.passport.internal.ui.sloth.ebs

/** The crypto SDK is initialized (EbsCallbackHandler's result of [com.yandex.passport.common.ebs.CryptoInitSuccess]). */
object CryptoInitSucceeded : EbsEvent

/** The crypto SDK's initialization failed. */
class CryptoInitFailed : EbsEvent

/** The camera permission that verification needs was granted. */
object CameraPermissionGranted : EbsEvent

object CameraPermissionDenied : EbsEvent

/** The biometric verification passed. */
object BiometricVerificationSucceeded : EbsEvent

/** The ESIA account is bound. */
object EsiaBindSucceeded : EbsEvent
