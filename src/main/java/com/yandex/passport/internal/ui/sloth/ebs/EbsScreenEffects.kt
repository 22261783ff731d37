package com.yandex.passport.internal.ui.sloth.ebs

/** Ask for the camera permission (the effect handler names them). */
object RequestCameraPermission : EbsEffect

/** Open this app's page of the system settings (a permission denied for good). */
object OpenAppSettings : EbsEffect

/** End the biometric verification screen. */
object Finish : EbsEffect
