/*
 * Label asking the view to open the sloth screen with these parameters.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import com.yandex.passport.sloth.data.SlothParams

internal data class ShowManagingPlusDevicesSloth(val params: SlothParams) : ManagementWish()
