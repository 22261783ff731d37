package com.yandex.passport.internal.ui.sloth.menu

import androidx.appcompat.app.AppCompatActivity

/**
 * The library's user menu screen (held by no file; written from its users): the host of the menu's
 * web page, which binds to the host app's [host.UserIdCommunicationService] ([UserMenuServiceBinder])
 * and finishes with the menu's result.
 */
internal class UserMenuActivity : AppCompatActivity()
