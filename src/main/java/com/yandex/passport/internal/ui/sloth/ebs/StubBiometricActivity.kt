/*
 * Activity that closes right after it is created and never sets a result.
 */
package com.yandex.passport.internal.ui.sloth.ebs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity as CompatActivity

/** Заглушка: сразу закрывается. */
class StubBiometricActivity : CompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, because Android requires every activity to call
        // super.onCreate.
        finish()
    }
}
