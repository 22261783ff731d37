/*
 * Intent that passes an external request from sloth to the store.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import com.yandex.passport.sloth.SlothRequest

internal data class SlothExternalRequestWish(
    val request: SlothRequest
) : ManagingPlusDevicesWish
