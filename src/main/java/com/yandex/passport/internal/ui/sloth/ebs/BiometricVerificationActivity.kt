package com.yandex.passport.internal.ui.sloth.ebs

import androidx.appcompat.app.AppCompatActivity

/**
 * Written (no file holds it): the biometric check's Compose host, whose themed content is
 * `LogoutSheetLambda` 3 (its screen `ActivityEvent` 7) and whose result `SwitchFunction2` 11 sets.
 * Nothing in the program starts it, so it is in no manifest.
 */
internal class BiometricVerificationActivity : AppCompatActivity()
