package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

/**
 * What the user asks of the logout sheet: the sheet's [BottomSheetAction] (one thing under two names:
 * the Compose sheet sends it to `WishHandler`, which reads it by ordinal).
 */
typealias LogoutBottomSheetWish = BottomSheetAction
