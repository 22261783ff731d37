package com.yandex.passport.internal.ui.sloth.plusdevices

/** What the plus devices screen's store is told (a sloth result, request or cancel event). */
internal interface ManagingPlusDevicesWish
