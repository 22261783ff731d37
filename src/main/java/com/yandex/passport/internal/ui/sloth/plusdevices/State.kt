/*
 * Screen state held by the store; the store factory starts all three fields as null.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import com.yandex.passport.sloth.data.SlothParams

internal data class State(
    val resultCode: Int?,
    val slothParams: SlothParams?,
    val error: Throwable?,
)
