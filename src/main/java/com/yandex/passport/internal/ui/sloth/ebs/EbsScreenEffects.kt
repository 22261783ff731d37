package com.yandex.passport.internal.ui.sloth.ebs

/** Written (in no file; the effect handler names them): ask for the camera permission. */
object RequestCameraPermission : EbsEffect

/** Open this app's page of the system settings (a permission denied for good). */
object OpenAppSettings : EbsEffect

/** End the biometric verification screen. */
object Finish : EbsEffect
