package com.yandex.passport.internal.ui.sloth.ebs

import androidx.appcompat.app.AppCompatActivity

/**
 * The biometric check's Compose host, whose themed content is `LogoutSheetLambda` 3 (its screen
 * `ActivityEvent` 7) and whose result `SwitchFunction2` 11 sets.
 * Declared in the manifest like the library's other screens.
 */
internal class BiometricVerificationActivity : AppCompatActivity()
