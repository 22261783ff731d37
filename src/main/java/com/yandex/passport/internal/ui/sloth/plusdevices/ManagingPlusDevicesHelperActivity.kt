package com.yandex.passport.internal.ui.sloth.plusdevices

import androidx.appcompat.app.AppCompatActivity

/**
 * The library's host activity of the plus devices' management (held by no file; written from its
 * users): it finishes with the result code that its screen's store gives ([subscribeResult]), and is
 * recreated after a short delay ([recreateActivity]).
 */
internal class ManagingPlusDevicesHelperActivity : AppCompatActivity() {

    fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }
}
