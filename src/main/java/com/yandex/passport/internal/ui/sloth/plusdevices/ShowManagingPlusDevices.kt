/*
 * Label asking the view to show plus-devices management for the given properties.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import com.yandex.passport.internal.properties.PassportProperties

internal data class ShowManagingPlusDevices(val properties: PassportProperties) : ManagementWish()
