/*
 * Declares an activity that finishes as soon as it is created and shows nothing.
 */
package com.yandex.passport.internal.util

import android.app.Activity
import android.os.Bundle

class StarterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
