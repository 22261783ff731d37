/*
 * Intent that delivers a finished sloth result to the store.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import com.yandex.passport.sloth.SlothResult

internal data class SlothResultWish(
    val result: SlothResult
) : ManagingPlusDevicesWish
