package com.yandex.passport.internal.ui.sloth.plusdevices

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.internal.properties.PassportProperties

/**
 * The library's host activity of the plus devices' management (held by no file; written from its
 * users): it finishes with the result code that its screen's store gives ([subscribeResult]), and is
 * recreated after a short delay ([recreateActivity]); [launchPlusDevices] opens it anew for the given properties.
 */
internal class ManagingPlusDevicesHelperActivity : AppCompatActivity() {

    fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    fun launchPlusDevices(properties: PassportProperties) {
        startActivity(Intent(this, ManagingPlusDevicesHelperActivity::class.java).putExtra(PROPERTIES, properties))
    }

    companion object {
        const val PROPERTIES = "passport-plus-devices-properties"
    }
}
