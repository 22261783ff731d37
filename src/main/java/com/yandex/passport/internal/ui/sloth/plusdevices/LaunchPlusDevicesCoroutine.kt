package com.yandex.passport.internal.ui.sloth.plusdevices

import com.yandex.passport.internal.properties.PassportProperties
import kotlinx.coroutines.flow.SharedFlow

// Collects the flow for as long as the calling coroutine lives.
internal suspend fun launchPlusDevices(
    flow: SharedFlow<*>,
    activity: ManagingPlusDevicesHelperActivity,
    properties: PassportProperties
) {
    // Every emission relaunches the screen, and the emitted value is ignored.
    flow.collect { activity.launchPlusDevices(properties) }
}
