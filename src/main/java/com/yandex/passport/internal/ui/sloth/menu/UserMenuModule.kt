package com.yandex.passport.internal.ui.sloth.menu

/** The user menu screen's module: its [activity], which the menu's providers bind with. */
internal class UserMenuModule(val activity: UserMenuActivity)
