package com.yandex.passport.internal.ui.sloth.plusdevices

import androidx.appcompat.app.AppCompatActivity

/**
 * The plus devices' Compose host (beside the view-based [ManagingPlusDevicesHelperActivity]), whose
 * themed content is `LogoutSheetLambda` 4 (its screen `ActivityEvent` 8). Nothing in the program
 * starts it, so it is in no manifest.
 */
internal class ManagingPlusDevicesActivity : AppCompatActivity()
