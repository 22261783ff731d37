package com.yandex.passport.internal.sloth.performers.usermenu

import kotlinx.coroutines.flow.MutableSharedFlow

/** Hands the user menu's items (the item it finishes with) on to the menu's screen. */
internal class UserMenuEventSender {
    val flow = MutableSharedFlow<UserMenuItem>(extraBufferCapacity = 16)
}
