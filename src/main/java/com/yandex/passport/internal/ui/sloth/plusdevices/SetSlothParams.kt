/*
 * Message that carries sloth parameters for the reducer to store in State.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import com.yandex.passport.sloth.data.SlothParams

internal data class SetSlothParams(
    val slothParams: SlothParams
) : ManagingPlusDevicesMessage
