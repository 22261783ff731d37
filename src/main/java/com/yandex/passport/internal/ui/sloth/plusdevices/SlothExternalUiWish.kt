/*
 * Intent that passes a sloth cancel event from the UI to the store.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import com.yandex.passport.sloth.ui.SlothCancelEvent

internal data class SlothExternalUiWish(
    val externalWish: SlothCancelEvent
) : ManagingPlusDevicesWish
